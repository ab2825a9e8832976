/*
 * Chooses between two click actions by type. For type 0 it treats the listener as an
 * AboutBrandFragment and opens the FIND_OUT_MORE_ABOUT_PROGRAM gateway link using its context. For
 * any other value it treats the listener as a Dialog and dismisses it.
 */
package app.onboarding2

import android.app.Dialog
import android.view.View
import app.di.launch
import hu.jalbenex.core.ui.onboarding.AboutBrandFragment
import hu.jalbenex.core.util.GatewayLinkType

class LinkOrDismissClickListener(private val listener: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                // requireContext throws if the fragment is not attached to a context.
                val context = (listener as AboutBrandFragment).requireContext()
                launch(context, GatewayLinkType.FIND_OUT_MORE_ABOUT_PROGRAM)
            }

            else -> {
                (listener as Dialog).dismiss()
            }
        }
    }
}
