/*
 * Shows a dialog that cannot be cancelled, inflates its own layout, hides the bottom bar, sets its
 * text and hands button clicks to a fragment action listener. Each resume reports the badge
 * onboarding screen view.
 */
package hu.jalbenex.core.ui.dashboard.badge.claimabadge

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import clicks.setClickListener
import fragment.FragmentActionClickListener
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentClaimABadgeDialogBinding
import hu.jalbenex.core.domain.model.ScreenName

class ClaimABadgeDialogFragment : BaseBindingDialogFragment<FragmentClaimABadgeDialogBinding>(FragmentClaimABadgeDialogBinding::bind) {

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the dialog reports the screen again.
        trackScreenView(screenName = ScreenName.BADGE_ONBOARDING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_claim_a_badge_dialog, container, false)
    }

    override fun configureDialog(dialog: Dialog) {
        // Back presses and outside touches do not dismiss the dialog, so closing it is left to the
        // button's listener.
        dialog.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)

        binding.text.setTextRemote(2132017340)
        binding.button.setClickListener(FragmentActionClickListener(this, 0))
    }
}
