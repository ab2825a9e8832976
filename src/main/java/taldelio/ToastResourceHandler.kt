/*
 * Function object that shows a toast for the given int on the fragment's messageToast.
 */
package taldelio

import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeFragment

class ToastResourceHandler(
    private val fragment: TaldeLioQrCodeFragment
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        fragment.binding!!.messageToast.show(it, null, null)
    }

}
