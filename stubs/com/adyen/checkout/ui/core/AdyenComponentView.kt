// Stand-in for Adyen Checkout's AdyenComponentView (com.adyen.checkout:ui-core), not served by Maven Central here.
package com.adyen.checkout.ui.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdyenComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    // Told when the component's view is dismissed.
    fun interface ComponentCallback {
        fun onDismissed()
    }

    var componentCallback: ComponentCallback? = null

    // While a payment is being submitted, the form takes no input.
    fun setInteractionBlocked(isInteractionBlocked: Boolean) {
        isEnabled = !isInteractionBlocked
        for (i in 0 until childCount) getChildAt(i).isEnabled = !isInteractionBlocked
    }

    companion object {
        const val TAG = "AdyenComponentView"
    }
}
