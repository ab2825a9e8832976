/*
 * Shows a dialog announcing a newly received badge, built from the data inside ReceivedABadgeArgs.
 * onViewCreated hides the bottom bar, loads the theme-matched badge image, and fills the title,
 * description and points text. onDialogCreated makes the dialog non-cancelable and gives the
 * confirm button a dismiss listener. Screen tracking reports BADGE_RECEIVED on resume and BADGES
 * on dismiss.
 */
package hu.jalbenex.core.ui.profile.badges.received

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ext.getFormattedString
import app.ext.isDarkMode
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.popup.dismiss.PopupDismissListener
import app.popup.dismiss.ReceivedABadgeArgs
import base.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentReceivedABadgeDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import listeners.bindClickListener

class ReceivedABadgeDialogFragment :
    BaseBindingDialogFragment<FragmentReceivedABadgeDialogBinding>(FragmentReceivedABadgeDialogBinding::bind) {
    /**
     * Its data field supplies the badge and the points shown here.
     */
    private val navArgs by navArgs<ReceivedABadgeArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_received_a_badge_dialog, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar is hidden while this dialog is shown.
        setBottomBarVisible(false)

        // Chooses imageDarkMode under a dark theme and image otherwise.
        Glide.with(requireContext())
            .load(
                if (requireContext().isDarkMode()) {
                    navArgs.data.badge.imageDarkMode
                } else {
                    navArgs.data.badge.image
                },
            )
            .placeholder(R.drawable.landing_brandmodule1)
            .error(R.drawable.landing_brandmodule1)
            .into(binding.image)

        // Title and description are shown as given, with no key lookup, unlike in the detail
        // dialog.
        binding.title.text = navArgs.data.badge.title
        binding.description.text = navArgs.data.badge.description

        binding.pointsEarned.text =
            getFormattedString(R.string.plural_loyalty_points, navArgs.data.pointsEarned)

        binding.pointsEarned.setTextFromResource(
            R.string.plural_loyalty_points_earned,
            navArgs.data.pointsEarned,
        )
    }

    override fun onDialogCreated(dialog: Dialog) {
        // Back presses and outside taps no longer close the dialog, so the confirm button's
        // listener is the way to dismiss it.
        dialog.setCancelable(false)

        binding.confirmButton.bindClickListener(
            listener = PopupDismissListener(dialog),
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reports BADGES once the dialog is gone, following the BADGE_RECEIVED view sent on
        // resume.
        trackScreenView(ScreenName.BADGES)
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.BADGE_RECEIVED)
    }
}
