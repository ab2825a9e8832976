/*
 * Shows a dialog for cancelling a subscription, inflated from its own layout and wired with close,
 * dismiss and cancel click handlers. The cancel button gets a listener in both setupListeners and
 * onViewCreated, so which one stays depends on which of the two runs last. Screen tracking logs
 * the cancellation popup on resume and the subscription edit screen on dismissal.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import databinding.FragmentCancelSubscriptionDialogBinding
import app.ext.trackScreenView
import fragment.FragmentActionClickListener
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import talvetro.CancelClickListener
import app.employee.dialogs.DialogCloseClickListener
import app.talvetro.DialogDismissOrErrorClickListener
import clicks.setClickListener

open class CancelSubscriptionDialogFragment :
    BaseBindingDialogFragment<FragmentCancelSubscriptionDialogBinding>(FragmentCancelSubscriptionDialogBinding::bind) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_cancel_subscription_dialog,
            container,
            false
        )
    }

    override fun setupListeners(dialog: Dialog) {
        dialog.run {
            // Safe calls skip every listener while the binding is still null.
            binding?.run {
                closeImage?.setClickListener(DialogCloseClickListener(dialog))
                dismissText?.setClickListener(DialogDismissOrErrorClickListener(dialog, 0))
                cancelButton?.setClickListener(CancelClickListener(this@CancelSubscriptionDialogFragment, dialog))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // Uses a non-null assertion, so this throws if the binding is not ready by the time
            // the view is created.
            cancelButton.setClickListener(FragmentActionClickListener(this@CancelSubscriptionDialogFragment, 1))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once the dialog closes, analytics records the subscription edit screen again.
        trackScreenView(ScreenName.SUBSCRIPTION_EDIT)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the app with the dialog open logs the popup
        // again.
        trackScreenView(ScreenName.SUBSCRIPTION_CANCELLATION_POPUP)
    }
}
