/*
 * Shows a payment-failure dialog whose title, message and button text come from the resource ids
 * in the navigation argument screenConfig. onCreate injects the tracker, and onViewCreated then
 * logs one analytics event using the title. Screen views are reported in pairs: the popup name on
 * each resume and the dashboard name on dismissal. The close icon and the button both cancel the
 * dialog, and cancelling also dismisses it.
 */
package hu.jalbenex.core.ui.pap.dialog

import app.analytics2.HitBoxTracker
import app.analytics.pap.AnalyticsEvent
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import clicks.registerClickEvent
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPaymentFailedDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapErrorScreenType
import javax.inject.Inject
import app.payment.PaymentFailedDialogFragmentArgs

class PaymentFailedDialogFragment : BaseBindingDialogFragment<FragmentPaymentFailedDialogBinding>(
    FragmentPaymentFailedDialogBinding::bind,
) {

    val navArgs by navArgs<PaymentFailedDialogFragmentArgs>()

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so analyticsManager is set before onViewCreated
        // reads it; reading the lateinit field unset would throw
        // UninitializedPropertyAccessException.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setupListeners(dialog: Dialog) {
        // Dialog.cancel() ends in a dismiss, so both taps reach onDismiss and report the dashboard
        // screen.
        binding?.icon?.registerClickEvent { dialog.cancel() }
        binding?.button?.registerClickEvent { dialog.cancel() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_payment_failed_dialog, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.DASHBOARD)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_PAYMENT_FAILED_POPUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is resolved once and reused as both the event text and the visible title, so
        // the two always match.
        val logMessage = getLocalizedString(navArgs.screenConfig.titleResId, false)
        // The event's second value is the title id's resource entry name, the identifier without
        // package or type; an id that is not a real resource makes getResourceEntryName throw
        // Resources.NotFoundException.
        analyticsManager.logEvent(
            AnalyticsEvent(
                PapErrorScreenType.screen,
                requireContext().resources.getResourceEntryName(
                    navArgs.screenConfig.titleResId),
                true,
                logMessage,
                null
            )
        )
        // binding!! throws if the binding is not yet bound here.
        binding!!.title.text = logMessage
        binding!!.message.text = getLocalizedString(navArgs.screenConfig.messageResId, false)
        binding!!.button.text = getLocalizedString(navArgs.screenConfig.buttonResId, false)
    }
}
