/*
 * Click callback that opens the partner offers gateway link. The clicked view is used to build the
 * shared-element transition options.
 */
package ui.telletix

import android.view.View
import app.ext.sharedElementOptions
import app.di.launch
import hu.jalbenex.core.util.GatewayLinkType

// Bound reference to the fragment's opening of the partner offers gateway link
internal class GatewayLinkClickHandler(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The receiver must be a TelleTixFragment, or this cast throws ClassCastException.
        val fragment = receiver as TelleTixFragment
        launch(
            context = fragment.requireContext(),
            type = GatewayLinkType.PARTNER_OFFERS,
            bundle = fragment.sharedElementOptions(view)
        )
    }
}
