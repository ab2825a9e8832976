/*
 * Answers a click on the pin change screen by showing the payment-failed dialog through the view
 * model's eventQueue. The fragment's view model must be a PinChangeViewModel, or the cast throws.
 * The dialog gets the fragment's context, a reflective getter bound to getRemoteStringFor on the
 * fragment, default PaymentFailedDialogOptions and a FragmentCallback on the fragment.
 */
package app.biometric

import android.view.View
import callbacks.FragmentCallback
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment
import hu.jalbenex.core.ui.pap.pin.change.RemoteStringGetterCopy
import pap.payment.PaymentFailedDialogOptions

class PinChangeClickListener(
    val pinChangeFragment: PinChangeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = pinChangeFragment.viewModel as PinChangeViewModel
        val context = pinChangeFragment.requireContext()
        val remoteStringGetter = RemoteStringGetterCopy(
            2,
            pinChangeFragment,
            Class.forName("app.ext.FragmentExtKt"),
            "getRemoteStringFor",
            "getRemoteStringFor(Landroidx/fragment/app/Fragment;IZ)Ljava/lang/String;",
            1
        )
        val callback = FragmentCallback(pinChangeFragment, 1)
        viewModel.eventQueue.showDialog(
            false,
            context,
            remoteStringGetter,
            PaymentFailedDialogOptions(),
            callback
        )
    }
}
