/*
 * Consent screen for the prize-winning game. It builds the terms and privacy links from the
 * navigation arguments, wires the two checkboxes to one listener, and starts the consentSubmit
 * flow from the button. The view model reports progress through state, which toggles the loading
 * overlay. It reports outcomes through events, which either navigate to the code screen or show a
 * failure toast. The view model comes from the application component's factory, so the host
 * application must be a CoreApplication.
 */
package hu.jalbenex.core.ui.pwg.consent

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.bindClick
import app.core.CoreApplication
import hu.jalbenex.core.databinding.FragmentPrizeWinningGameConsentBinding
import app.ext.LinkAction
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import app.ext.navigate
import mvi.BaseViewModel
import mvi.UiEvent
import mvi.ViewModelInjector
import app.quavitix.consent.ConsentAcceptedState
import app.quavitix.consent.ConsentCheckChangeListener
import app.quavitix.consent.ConsentDeclinedState
import app.quavitix.consent.ConsentUiState
import app.quavitix.consent.PrizeWinningGameConsentFragmentArgs
import theme.resolveAttributeResourceId

internal class PrizeWinningGameConsentFragment :
    BaseFragment<FragmentPrizeWinningGameConsentBinding, ConsentUiState, PrizeWinningGameConsentViewModel>(FragmentPrizeWinningGameConsentBinding::bind) {

    override val layoutId: Int
        get() = R.layout.consent

    private val navArgs: PrizeWinningGameConsentFragmentArgs by navArgs()

    override fun handleEvent(event: UiEvent) {
        // Events other than these two fall through without any action.
        when (event) {
            PrizeWinningGameConsentViewModel.NavigateNextEvent -> {
                // Moves on to the code screen without passing arguments.
                navigate(R.id.prize_winning_game_show_code, findNavController(), null)
            }
            PrizeWinningGameConsentViewModel.ErrorEvent -> {
                // With both callbacks null, the toast only displays and triggers nothing when it
                // closes.
                binding.toast.showMessage(
                    resId = R.string.registration_failed,
                    onCloseTimeoutCallback = null,
                    onCloseCallback = null
                )
            }
        }
    }

    override fun obtainViewModel(): PrizeWinningGameConsentViewModel {
        // If the context is missing or the application is not a CoreApplication, the factory is
        // null and this throws instead of building a view model.
        val factory = (context?.applicationContext as? CoreApplication)?.component()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // ViewModelProvider keeps one instance per class in the fragment's viewModelStore, so
        // repeated calls, including the one in the button handler, return the same view model
        // rather than a new one.
        return ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[PrizeWinningGameConsentViewModel::class.java]
    }

    override fun renderViewState(viewState: ConsentUiState) {
        with(viewState as ConsentUiState) {
            // Any other ConsentUiState value leaves the overlay visibility unchanged.
            when (this) {
                ConsentDeclinedState -> {
                    // Declined is also the view model's initial state, so the overlay starts
                    // hidden and is hidden again after any failure.
                    binding.loadingView.root.visibility = View.GONE
                }
                ConsentAcceptedState -> {
                    // Set by consentSubmit before its network calls, so the overlay covers the
                    // screen while they run.
                    binding.loadingView.root.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so the screen view is logged each time the fragment comes back to
        // the foreground, not only on first creation.
        trackScreenView(screenName = ScreenName.PRIZE_WINNING_GAME_CONSENTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        // Terms and conditions
        val termsLabel = getLocalizedString(R.string.prize_winning_game_home_page_general_terms_and_conditions, true)
        val homePageUrl = navArgs.prizeWinningGameData.generalTermsConditionsUrl
        // Both a non-empty label and a URL are required. If either is missing, the whole terms
        // group is hidden rather than showing a label with no working link.
        if (termsLabel.isNotEmpty() && homePageUrl != null) {
            val termsTextView = binding.choiceGeneralTermsLabel
            val color = resolveAttributeResourceId(requireContext(), R.attr.attr_color_primary)
            termsTextView.highlightText(termsLabel, true, color, LinkAction(homePageUrl, R.string.prize_winning_game_home_page_general_terms_and_conditions))
        } else {
            binding.gtcGroup.visibility = View.GONE
        }

        // Privacy policy
        val privacyLabel = getLocalizedString(R.string.prize_winning_game_home_page_privacy_policy, true)
        val privacyPolicyUrl = navArgs.prizeWinningGameData.privacyPolicyUrl
        if (privacyLabel.isNotEmpty() && privacyPolicyUrl != null) {
            val dataProtectionTv = binding.choiceDataProtectionLabel
            // The displayed text is fetched again with the flag set to false, whereas the
            // emptiness check above used the string fetched with true.
            val fullLabel = getLocalizedString(R.string.prize_winning_game_home_page_privacy_policy, false)
            val color = resolveAttributeResourceId(requireContext(), R.attr.attr_color_primary)
            dataProtectionTv.highlightText(fullLabel, true, color, LinkAction(privacyPolicyUrl, R.string.prize_winning_game_home_page_privacy_policy))
        } else {
            // Hidden on the same rule as the terms group: a missing label or a null URL.
            binding.dataProtectionPolicyGroup.visibility = View.GONE
        }

        // Handle interactions
        val listener = ConsentCheckChangeListener(this)
        binding.generalTermsCheckBox.setOnCheckedChangeListener(listener)
        binding.dataProtectionCheckBox.setOnCheckedChangeListener(listener)
        // Each click passes the game data from the navigation arguments and starts a new
        // submission coroutine in the view model.
        binding.button.bindClick {
            (obtainViewModel() as PrizeWinningGameConsentViewModel).consentSubmit(navArgs.prizeWinningGameData)
        }
    }
}
