/*
 * Shows one loyalty badge in a dialog, built entirely from navigation arguments. onViewCreated
 * fills the localized text and picks the image: a theme-matched image, plus the earned date when
 * known, for ACTIVE badges, and a fixed drawable for any other status. It also shows progress
 * toward the badge threshold. onDialogCreated wires the two buttons to dismiss listeners, and
 * onResume and onDismiss report BADGE_DETAIL and then BADGES as screen views.
 */
package hu.jalbenex.core.ui.profile.badges.details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.di.createDateFormat
import app.ext.getFormattedString
import app.ext.getLocalizedStringByKey
import app.ext.isDarkMode
import app.ext.trackScreenView
import badgedetails.BadgeDetailDialogFragmentArgs
import badgedetails.DismissDialogListener
import app.popup.dismiss.PopupDismissListener
import base.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentBadgeDetailDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus
import listeners.bindClickListener

class BadgeDetailDialogFragment :
    BaseBindingDialogFragment<FragmentBadgeDetailDialogBinding>(FragmentBadgeDetailDialogBinding::bind) {
    /**
     * The navArgs delegate reads the fragment arguments on first access, so they must be attached
     * before onViewCreated runs.
     */
    private val navArgs: BadgeDetailDialogFragmentArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_badge_detail_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title and description are treated as string keys and resolved to localized text, not
        // shown as they are.
        binding.title.text = getLocalizedStringByKey(navArgs.badge.title)
        binding.description.text = getLocalizedStringByKey(navArgs.badge.description)

        if (navArgs.badge.status == LoyaltyBadgeStatus.ACTIVE) {
            Glide.with(requireContext())
                .load(
                    if (requireContext().isDarkMode()) {
                        navArgs.badge.imageDarkMode
                    } else {
                        navArgs.badge.image
                    },
                ).into(binding.image)

            // With no earned date, earnedDate keeps the visibility set in the layout.
            if (navArgs.badge.badgeEarnedDate != null) {
                binding.earnedDate.apply {
                    isVisible = true
                    // The date is formatted with the pattern from badge_date_format and placed
                    // into the acquisition text.
                    text = getFormattedString(
                        R.string.badge_acquisition_dialog_body,
                        createDateFormat(requireContext(), R.string.badge_date_format).format(navArgs.badge.badgeEarnedDate),
                    )
                }
            }
        } else {
            // Inactive badges get the default badge image
            binding.image.setImageResource(R.drawable.landing_brandmodule1)
        }

        // A zero threshold hides the whole progress group, since a bar with max 0 has nothing to
        // show.
        binding.progressIndicatorGroup.isVisible = navArgs.badge.badgeLevelThreshold != 0

        with(navArgs.badge) {
            binding.progressBar.apply {
                // Max is set before progress because ProgressBar clamps progress to max. For
                // example, threshold 5 and level 3 show 3 of 5, while a null level shows 0 of 5.
                max = badgeLevelThreshold
                setProgress(currentBadgeLevel ?: 0, true)
            }

            binding.progressText.text =
                getFormattedString(
                    R.string.badge_earned_points_value,
                    currentBadgeLevel ?: 0,
                    badgeLevelThreshold,
                )
        }
    }

    override fun onDialogCreated(dialog: Dialog) {
        // With the ?. calls, no listener is bound when _binding is null at this point. The two
        // buttons differ only in their listener type.
        _binding?.closeButton?.bindClickListener(
            listener = PopupDismissListener(dialog),
        )

        _binding?.confirmButton?.bindClickListener(
            listener = DismissDialogListener(dialog),
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reports BADGES again when the dialog closes, pairing with the BADGE_DETAIL view sent in
        // onResume.
        trackScreenView(ScreenName.BADGES)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the background reports the detail screen
        // again.
        trackScreenView(ScreenName.BADGE_DETAIL)
    }
}
