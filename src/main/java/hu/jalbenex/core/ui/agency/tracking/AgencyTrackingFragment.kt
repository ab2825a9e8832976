/*
 * Displays an agency game taken from the navigation arguments and offers a revoke button. The view
 * model's Option state only switches a full-screen loading overlay: PrimaryOption also fills every
 * view from navArgs, not from state. One-off events from the view model either queue a success
 * toast and navigate home or show an error toast in place. onViewCreated wires the revoke button
 * and a fragment result keyed KEY_QUIT_AGENCY_GAME_BUTTON_CLICKED to listener objects.
 */
package hu.jalbenex.core.ui.agency.tracking

import app.ui.nav.AgencyTrackingFragmentArgs
import app.ui.nav.Option
import agencytracking.PolicyButtonClickListener
import app.ui.nav.PrimaryOption
import app.ui.nav.PrivacyPolicyClickListener
import app.ui.nav.AgencyGameRequestHandler
import agencytracking.RevokeClickListener
import app.ui.nav.SecondaryOption
import agencytracking.navigateTo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import com.bumptech.glide.Glide
import databinding.FragmentAgencyTrackingBinding
import app.di.createDateFormat
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.setToastMessage
import app.ext.toastTarget
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.SuccessToastMessage
import mvi.BaseViewModel
import mvi.UiEvent
import mvi.ViewModelInjector
import clicks.onClick

/**
 * Represents UI of the AgencyTrackingFragment
 */
class AgencyTrackingFragment : BaseFragment<FragmentAgencyTrackingBinding, Option, BaseViewModel<Option>>(FragmentAgencyTrackingBinding::bind) {
    override val layoutId: Int get() = R.layout.agency_tracking_fragment

    /**
     * The success toast is set for the nav controller's toast target before navigating to
     * homeFragment with no arguments; the failure toast uses this fragment's own toast view. Any
     * other event falls through unhandled.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            AgencyTrackingViewModel.SuccessEvent -> {
                setToastMessage(
                    SuccessToastMessage(R.string.toast_revoke_successful),
                    toastTarget(findNavController())
                )
                navigateTo(R.id.homeFragment, findNavController(), null)
            }
            AgencyTrackingViewModel.FailureEvent -> binding.toast.error(R.string.toast_revoke_error, null, null)
        }
    }

    /**
     * The factory lookup fails with error() rather than falling back to a default factory. The
     * view model is scoped to this fragment's viewModelStore.
     */
    override fun createViewModel(): BaseViewModel<Option> {
        // The view model factory is provided by the application's dependency graph
        val factory = (context?.applicationContext as? CoreApplication)?.injector?.viewModelFactory()
            ?: error(
                "${ViewModelInjector::class.simpleName}" +
                    " should not be used without an Application that inherits from CoreApplication"
            )
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[AgencyTrackingViewModel::class.java]
    }

    /**
     * Read lazily. The displayed game comes only from these arguments.
     */
    private val navArgs: AgencyTrackingFragmentArgs by navArgs()

    /**
     * SecondaryOption touches only the overlay, so the content views keep whatever they last
     * showed underneath it.
     */
    override fun render(option: Option) = when (option) {
        is PrimaryOption -> {
            binding.fullScreenLoadingView.root.visibility = View.GONE
            with(navArgs.agencyGame) {
                Glide.with(requireContext()).load(agencyGame.imageUrl).into(binding.logo)
                binding.title.text = campaignName
                binding.description.text = campaignDescription
                // The availability date is formatted twice with the same pattern, so the string
                // passed to highlightText matches the text just inserted into the sentence. A
                // different pattern would leave nothing to highlight.
                binding.availability.text = getFormattedString(
                    R.string.agency_tracking_available,
                    createDateFormat(requireContext(), R.string.short_date_format).format(campaignDateTo)
                )
                binding.availability.highlightText(
                    createDateFormat(requireContext(), R.string.short_date_format).format(campaignDateTo),
                    true
                )
                // A null or empty terms link hides the button. Otherwise the link is passed to
                // PrivacyPolicyClickListener.
                binding.gtcButton.run {
                    val gtcLink = agencyGame.generalTermsConditionsUrl
                    if (gtcLink.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        onClick(PrivacyPolicyClickListener(this@AgencyTrackingFragment, gtcLink))
                    }
                }
                // The policy button needs both a privacy policy URL and non-empty optional
                // agreement text; if either is missing it is hidden. The listener receives the
                // fragment, the game and 0.
                val privacyPolicyAgreementText = getLocalizedString(R.string.privacy_policy_agreement, optional = true)
                if (agencyGame.privacyPolicyUrl == null || privacyPolicyAgreementText.isEmpty()) {
                    binding.policyButton.visibility = View.GONE
                } else {
                    binding.policyButton.onClick(PolicyButtonClickListener(this@AgencyTrackingFragment, this, 0))
                }
            }
        }
        is SecondaryOption -> {
            binding.fullScreenLoadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Records AGENCY_TRACKING on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.AGENCY_TRACKING)
    }

    /**
     * The result key must match the one the quit flow posts under, or AgencyGameRequestHandler is
     * never called. These registrations repeat each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(true)
        observeResult(
            "KEY_QUIT_AGENCY_GAME_BUTTON_CLICKED",
            callback = AgencyGameRequestHandler(this),
        )
        binding.revokeButton.onClick(RevokeClickListener(this))
        binding.trackingBackground.setOutline()
    }
}
