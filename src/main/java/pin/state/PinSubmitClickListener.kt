/*
 * On each click, forwards a state change to the presenter's event queue. It passes the fragment's
 * context, its remote-string lookup, default failed-dialog parameters and a RiveContent built from
 * the fragment, with isDeviceBroken set to false.
 */
package pin.state

import android.view.View
import app.ext.getRemoteStringFor
import hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import pap.payment.PaymentFailedDialogParams

class PinSubmitClickListener(
    private val fragment: PinInputFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException if the presenter is some other type, and requireContext throws
        // if the fragment is detached.
        val presenter = fragment.presenter as LanbeLixPresenter
        val context = fragment.requireContext()

        presenter.eventQueue.onStateChanged(
            isDeviceBroken = false,
            context = context,
            getRemoteStringFor = fragment::getRemoteStringFor,
            dialogParams = PaymentFailedDialogParams(),
            richText = RiveContent(fragment)
        )
    }
}
