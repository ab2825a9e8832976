/*
 * Handles a click in one of two ways, chosen by mode. With 0 it dismisses the listener as a
 * Dialog. With any other value it treats the listener as a PapPollingErrorFragment, logs an
 * analytics event built from its screen config and pops navigation back to the start destination.
 */
package app.talvetro

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.pap.ResourceAnalyticsEvent
import app.ext.getLocalizedString
import app.ext.popToStartDestination
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment

class DialogDismissOrErrorClickListener(
    val listener: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // A listener whose type does not match the mode throws ClassCastException.
        when (mode) {
            0 -> {
                // Listener is a Dialog
                (listener as Dialog).dismiss()
            }
            else -> {
                // Listener is a PapPollingErrorFragment
                listener as PapPollingErrorFragment
                // The event carries the button and title resource entry names and the localized
                // message, and it is logged before the navigation pop.
                listener.analyticsManager
                    .logEvent(
                        ResourceAnalyticsEvent(
                            listener.requireContext().resources.getResourceEntryName(listener.navArgs.screenConfig.buttonResId),
                            listener.requireContext().resources.getResourceEntryName(listener.navArgs.screenConfig.titleResId),
                            listener.getLocalizedString(listener.navArgs.screenConfig.messageResId, false)
                        )
                    )
                listener.findNavController().popToStartDestination()
            }
        }
    }
}
