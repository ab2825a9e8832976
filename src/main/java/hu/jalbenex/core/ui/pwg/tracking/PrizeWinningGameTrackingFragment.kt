/*
 * Shows the prize winning game campaign passed in the navigation arguments and reports how the
 * consent withdrawal went. render fills the views from those arguments while the state is
 * ConsentAccepted. It only reveals the container view for ConsentDeclined, which loadCampaign sets
 * while its request runs. handleEvent turns ErrorEvent into a toast, and turns SuccessEvent into a
 * success message followed by navigation. onViewCreated hides the bottom bar and listens for a
 * quit result that pops back to the loyalty landing screen.
 */
package hu.jalbenex.core.ui.pwg.tracking

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bumptech.glide.Glide
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.isEmptyString
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.setToastMessage
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.SuccessToastMessage
import mvi.UiEvent
import mvi.getViewModel
import app.ui.nav.NavigationActions
import app.loyalty2.ConsentAccepted
import app.loyalty2.ConsentDeclined
import app.loyalty2.ConsentState
import app.loyalty2.PrivacyPolicyClickListener
import app.loyalty2.PrizeWinningGameTrackingFragmentArgs
import app.loyalty2.PrizeWinningGameViewHolder
import app.loyalty2.UrlClickListener
import app.di.createDateFormat
import clicks.setClickAction

internal class PrizeWinningGameTrackingFragment :
    BaseFragment<PrizeWinningGameViewHolder, ConsentState, PrizeWinningGameTrackingViewModel>(::PrizeWinningGameViewHolder) {

    private val args by navArgs<PrizeWinningGameTrackingFragmentArgs>()

    override val layoutId = R.layout.fragment_prize_winning_game_tracking

    override fun createViewModel() = getViewModel<PrizeWinningGameTrackingViewModel>()

    /**
     * Each ConsentAccepted render rebinds every view from args, so the output does not depend on
     * the previous state. Views hidden here are never made visible again, except the three
     * optional text labels and actionLabel.
     */
    override fun render(viewState: ConsentState) {
        when (viewState) {
            is ConsentAccepted -> {
                binding.container.visibility = View.GONE
                val pwgData = args.prizeWinningGameData
                Glide.with(requireContext()).load(pwgData.imageUrl).into(binding.icon)
                binding.apply {
                    primaryLabel.text = pwgData.campaignName
                    secondaryLabel.text = getFormattedString(
                        R.string.pwg_description,
                        createDateFormat(requireContext(), R.string.display_date_format).format(pwgData.campaignDateTo)
                    )
                    // The end date is formatted a second time so the same string can be found
                    // inside the description and highlighted.
                    secondaryLabel.highlightText(
                        createDateFormat(requireContext(), R.string.display_date_format).format(pwgData.campaignDateTo),
                        true
                    )
                }
                binding.amountLabel.bindOptionalText(pwgData.headerLine)
                binding.dateLabel.bindOptionalText(pwgData.middleLine)
                binding.statusLabel.bindOptionalText(pwgData.footerLine)

                // Without a winners URL, the action label and the optional divider are hidden.
                // actionLabel visibility is computed again further down, so this branch mostly
                // decides whether the click action is attached.
                if (!pwgData.winnersUrl.isNullOrEmpty()) {
                    binding.actionLabel.setClickAction(UrlClickListener(this, pwgData.winnersUrl))
                } else {
                    binding.actionLabel.visibility = View.GONE
                    binding.divider?.visibility = View.GONE
                }

                if (!pwgData.rulesUrl.isNullOrEmpty()) {
                    binding.footerLabel.setClickAction(UrlClickListener(this, pwgData.rulesUrl))
                } else binding.footerLabel.visibility = View.GONE

                if (!pwgData.generalTermsConditionsUrl.isNullOrEmpty()) {
                    binding.buttonLabel.setClickAction(
                        UrlClickListener(
                            this,
                            pwgData.generalTermsConditionsUrl
                        )
                    )
                } else binding.buttonLabel.visibility = View.GONE

                val privacyPolicyText = getLocalizedString(R.string.prize_winning_game_privacy_policy, true)
                // The privacy policy link needs both a URL and a non-empty localized label. For
                // example, a URL with an empty translation still hides subtitleLabel.
                if (pwgData.privacyPolicyUrl != null && privacyPolicyText.isNotEmpty()) binding.subtitleLabel.setClickAction(
                    PrivacyPolicyClickListener(this, pwgData)
                )
                else binding.subtitleLabel.visibility = View.GONE

                // This overrides the earlier actionLabel visibility. The label is shown only when
                // winnersUrl is non-empty and the confirmation button string is not empty.
                binding.actionLabel.visibility =
                    if (pwgData.winnersUrl.isNullOrEmpty() || isEmptyString(R.string.prize_winning_game_confirmation_btn)) View.GONE else View.VISIBLE

                // This tests winnersUrl only for null. An empty winnersUrl with a non-empty sub
                // CTA string therefore keeps closeLabel, logo and extraLabel visible, while
                // actionLabel is already hidden above.
                if (pwgData.winnersUrl == null || isEmptyString(R.string.prize_winning_game_sub_cta)) {
                    binding.apply {
                        closeLabel.visibility = View.GONE
                        logo.visibility = View.GONE
                        extraLabel.visibility = View.GONE
                        actionLabel.visibility = View.GONE
                    }
                }
            }

            is ConsentDeclined -> binding.container.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PRIZE_WINNING_GAME_TRACKING)
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            // ErrorEvent covers both a missing campaign CRM id and a failed service call.
            PrizeWinningGameTrackingViewModel.ErrorEvent -> binding.toast.show(R.string.error_message, null, null)
            PrizeWinningGameTrackingViewModel.SuccessEvent -> {
                setToastMessage(SuccessToastMessage(R.string.pwg_tracking_success), null)
                // The success message is set before navigation leaves this screen.
                NavigationActions.navigateTo(R.id.action_pwg_successful, findNavController(), null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide bottom navigation view
        setBottomBarVisible(false)
        // A true result under this key pops the back stack to loyaltyLandingFragment and keeps
        // that destination. A false result is ignored.
        observeResult<Boolean>("KEY_QUIT_PWG_BUTTON_CLICKED") { result ->
            if (result) findNavController().popBackStack(R.id.loyaltyLandingFragment, false)
        }

        // Clicking remoteMessage hides the error view of the binding.
        binding.remoteMessage.setClickAction { binding.setErrorVisibility(false) }
    }

    companion object {
        /**
         * Null, empty or whitespace-only text hides the label. The text is assigned either way, so
         * a blank value still ends up on the hidden view.
         */
        private fun TextView.bindOptionalText(text: String?) {
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = text
        }
    }
}
