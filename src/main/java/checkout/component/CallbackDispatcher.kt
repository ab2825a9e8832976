/*
 * Only a Dismissed state reaches the callback; with no callback set, nothing happens.
 */
package checkout.component

import com.adyen.checkout.ui.core.AdyenComponentView
import uistate.RiveContent

fun AdyenComponentView.dispatchCallback(state: RiveContent) {
    if (state == RiveContent.Dismissed) componentCallback?.onDismissed()
}
