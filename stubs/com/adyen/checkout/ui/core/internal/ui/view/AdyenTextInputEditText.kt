// Stand-in for Adyen Checkout's AdyenTextInputEditText (com.adyen.checkout:ui-core), not served by Maven Central here.
package com.adyen.checkout.ui.core.internal.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

open class AdyenTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    fun interface Listener {
        fun onTextChanged(editable: Editable)
    }

    private var listener: Listener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                listener?.onTextChanged(s)
            }
        })
    }

    fun setOnChangeListener(listener: Listener) {
        this.listener = listener
    }

    val rawValue: String get() = text?.toString().orEmpty()
}
