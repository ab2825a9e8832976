package ui.telletix

import android.view.View
import app.ext.sharedElementOptions
import app.di.launch
import hu.jalbenex.core.util.GatewayLinkType
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the fragment's opening of the partner offers gateway link
internal class GatewayLinkClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    (View) -> Any? {

    override fun invoke(view: View) {
        val fragment = receiver as TelleTixFragment
        launch(
            context = fragment.requireContext(),
            type = GatewayLinkType.PARTNER_OFFERS,
            bundle = fragment.sharedElementOptions(view)
        )
    }
}
