/*
 * Dialog fragment that tells the user payment is under maintenance. It runs in a fixed order:
 * onCreate injects the analytics manager before anything else, onViewCreated logs an error-screen
 * event, setupDialogViews wires the text and the two buttons, and resume and dismiss log screen
 * views.
 */
package hu.jalbenex.core.ui.pap.maintenance

import analytics.AnalyticsManager
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import clicks.setClickListener
import app.ui.binding.FragmentPaymentMaintenanceDialogBinding
import dialogs.ConfirmClickListener
import app.popup.dismiss.PopupDismissListener
import app.analytics.pap.AnalyticsEvent
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import javax.inject.Inject

internal class PaymentMaintenanceDialogFragment : BaseBindingDialogFragment<FragmentPaymentMaintenanceDialogBinding>(
    FragmentPaymentMaintenanceDialogBinding::bind,
) {

    /**
     * Set by getCoreApplication().inject in onCreate, so it is read only after onCreate has run.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_maintenance_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event's errorId is the resource entry name of the title string, and its message is
        // that string localized.
        analyticsManager.logEvent(
            AnalyticsEvent(
                type = AnalyticsEnum.PapErrorScreenType.screen,
                errorId = requireContext().resources.getResourceEntryName(R.string.system_maintenance_title),
                hasCta = true,
                errorMessage = getLocalizedString(R.string.system_maintenance_title, false),
                null
            )
        )
    }

    override fun setupDialogViews(dialog: Dialog) {
        // The safe calls mean nothing is wired while binding is null.
        binding?.descriptionText?.highlightText(getLocalizedString(R.string.system_maintenance_description, false))
        binding?.closeButton?.setClickListener(PopupDismissListener(dialog))
        binding?.confirmButton?.setClickListener(ConfirmClickListener(this, dialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so analyticsManager is filled before any later
        // lifecycle step reads it.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing the popup records the dashboard as the current screen again.
        trackScreenView(ScreenName.DASHBOARD)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_MAINTENANCE_POPUP)
    }

}
