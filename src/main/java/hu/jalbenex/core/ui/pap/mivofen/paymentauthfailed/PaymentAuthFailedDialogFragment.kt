/*
 * Shows a payment authentication failed dialog whose texts come from the screen config in the
 * navigation arguments, and reports the dialog to analytics. When the view is created it logs an
 * error screen event, fills in the texts and wires the buttons. The primary button goes to an
 * ActionClickListener bound to this fragment, while the secondary button and the close icon
 * dismiss the dialog. Screen views are tracked for this dialog on resume and for the previous
 * screen on dismiss.
 */
package hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed

import app.analytics2.HitBoxTracker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import authfailed.ActionClickListener
import authfailed.PaymentAuthFailedDialogArgs
import databinding.FragmentPaymentAuthFailedDialogBinding
import app.analytics.pap.AnalyticsEvent
import app.analytics.pap.ResourceAnalyticsEvent
import base.BaseBindingDialogFragment
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapErrorScreenType
import javax.inject.Inject
import clicks.setClickAction

open class PaymentAuthFailedDialogFragment : BaseBindingDialogFragment<FragmentPaymentAuthFailedDialogBinding>(FragmentPaymentAuthFailedDialogBinding::bind) {

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    val navArgs: PaymentAuthFailedDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that analyticsManager is set before the later
        // lifecycle methods use it.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_auth_failed_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = navArgs.data
        val screenConfig = args.screenConfig
        // The error id is the message resource's entry name, not its text, and the localized text
        // is sent as the error message.
        val name = requireContext().resources.getResourceEntryName(screenConfig.messageRes)
        val reason = getLocalizedString(screenConfig.messageRes, false)
        analyticsManager.logEvent(
            AnalyticsEvent(
                type = PapErrorScreenType.screen,
                errorId = name,
                hasCta = true,
                errorMessage = reason,
                errorCode = args.errorString
            )
        )

        with(binding) {
            messageText.setText(getLocalizedString(screenConfig.messageRes, false))
            titleText.setText(getLocalizedString(screenConfig.titleRes, false))
            subtitleText.setText(getLocalizedString(screenConfig.subtitleRes, false))
            primaryButton.setText(getLocalizedString(screenConfig.primaryButtonRes, false))
            secondaryButton.setText(getLocalizedString(screenConfig.secondaryButtonRes, false))
            // The raw error string is shown unchanged and is also sent as the event's error code.
            errorMessage.text = args.errorString

            primaryButton.setClickAction(ActionClickListener(this@PaymentAuthFailedDialogFragment))
            secondaryButton.setClickAction { dismiss() }
        }
    }

    override fun onDialogCreated(dialog: Dialog) {
        // If _binding is still null at this point, the close icon gets no click action.
        _binding?.closeIcon?.setClickAction {
            dialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the dialog counts as another view.
        trackScreenView(ScreenName.PAP_PAYMENT_AUTHENTICATION_FAILED)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The screen named in the arguments is reported as viewed again once the dialog closes.
        trackScreenView(navArgs.data.previousScreenName)
    }

    /**
     * Logs a button click with the button resource's entry name as the CTA, and with the message
     * resource's entry name and localized text as the error id and message, the same pair the
     * screen event uses.
     */
    fun trackButtonClick(buttonId: Int) {
        val args = navArgs.data
        val screenConfig = args.screenConfig
        val name = requireContext().resources.getResourceEntryName(buttonId)
        val screenName = requireContext().resources.getResourceEntryName(screenConfig.messageRes)
        val screenNameLocalized = getLocalizedString(screenConfig.messageRes, false)
        analyticsManager.logEvent(
            ResourceAnalyticsEvent(
                CTA = name,
                errorId = screenName,
                errorMessage = screenNameLocalized
            )
        )
    }
}
