/*
 * Shows a dialog built from the fragment_quit_agency_game layout, hands its close image, quit
 * button and cancel text to click listener objects, and records a screen view when resumed and
 * when dismissed.
 */
package hu.jalbenex.core.ui.agency.quit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import databinding.FragmentQuitAgencyGameBinding
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import app.dialog.clicks.DialogDismissClickListener
import app.dialog.clicks.DialogModalClickListener
import app.dialog.clicks.QuitAgencyGameClickListener
import clicks.onClick

class QuitAgencyGameFragment :
    BaseBindingDialogFragment<FragmentQuitAgencyGameBinding>(FragmentQuitAgencyGameBinding::bind) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_quit_agency_game, container, false)

    /**
     * Binding is nullable here, so if it is absent none of the three listeners is attached; only
     * the quit listener also receives this fragment.
     */
    override fun bindActions(dialog: Dialog) {
        binding?.closeImage?.onClick(DialogModalClickListener(dialog, 0))
        binding?.quitButton?.onClick(QuitAgencyGameClickListener(this, dialog))
        binding?.cancelText?.onClick(DialogDismissClickListener(dialog))
    }

    /**
     * After the base dismissal runs, records AGENCY_TRACKING, the same screen name
     * AgencyTrackingFragment records on resume.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.AGENCY_TRACKING)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.AGENCY_GAME_REVOKE)
    }
}
