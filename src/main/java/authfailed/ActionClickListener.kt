package authfailed

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.popToStartDestination
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedDialogFragment

// Primary button of the payment authorization failed dialog: tracks the click and goes back to the start of the flow.
class ActionClickListener(private val fragment: PaymentAuthFailedDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.trackButtonClick(fragment.navArgs.data.screenConfig.primaryButtonRes)
        fragment.findNavController().popToStartDestination()
    }
}
