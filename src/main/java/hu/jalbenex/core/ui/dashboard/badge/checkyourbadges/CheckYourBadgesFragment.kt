/*
 * Shows the badge onboarding screen and wires its controls to handlers and to the view model's
 * state and events. On view creation it hides the bottom bar and checks whether the stored
 * customer has already accepted personalised offers. If so, it hides the toggle, swaps the title
 * and enables the continue button with a consent click handler. Otherwise it binds a generic click
 * handler. The view model's state toggles the loading overlay, and its events either close the
 * screen with a result or show an error toast. The view model can only be built when the
 * application is a CoreApplication.
 */
package hu.jalbenex.core.ui.dashboard.badge.checkyourbadges

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import clicks.bindClick
import app.core.CoreApplication
import app.ext.LinkAction
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentCheckYourBadgesBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.GatewayLinkType
import app.ui.listener.BadgeToggleListener
import app.ui.listener.ClickHandler
import listener.ConsentClickListener
import app.ui.listener.EmptyState
import app.ui.listener.LoadingState
import app.ui.listener.UiState
import mvi.MviView
import mvi.UiEvent

/**
 * Badge onboarding screen that asks for the personal offers consent.
 */
open class CheckYourBadgesFragment : BaseFragment<FragmentCheckYourBadgesBinding, UiState, CheckYourBadgesViewModel>(FragmentCheckYourBadgesBinding::bind) {

    override val layoutId: Int get() = R.layout.fragment_check_your_badges

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        // A saved consent sets a result keyed BADGE_CONSENT_UPDATED and then leaves the screen.
        // Events other than these two are handled only by the base class.
        if (event == CheckYourBadgesViewModel.ConsentUpdatedEvent) {
            setResult("BADGE_CONSENT_UPDATED", "BADGE_CONSENT_UPDATED", null)
            findNavController().navigateUp()
        } else if (event == CheckYourBadgesViewModel.ErrorToastEvent) {
            binding.toast.show(R.string.service_error_generic, null, null)
        }
    }

    /**
     * ViewModel is created with the factory provided by the CoreApplication.
     */
    override fun createViewModel(): CheckYourBadgesViewModel {
        // Throws IllegalStateException when there is no context or no CoreApplication factory, for
        // example when called while detached.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${MviView::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // The view model is scoped to this fragment's ViewModelStore, so the same instance
        // survives configuration changes.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(CheckYourBadgesViewModel::class.java)
    }

    /**
     * Render view according to state
     *
     * @param viewState of the view
     */
    override fun renderViewState(viewState: UiState) {
        // LoadingState hides the overlay and EmptyState shows it. ConsentSaver sets EmptyState
        // before its request and LoadingState after it, so the overlay is visible only while the
        // consent is being saved.
        when (viewState as UiState) {
            LoadingState -> binding.loadingView.root.visibility = View.GONE
            EmptyState -> binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens in onResume, so every return to this screen logs a view, not only the
        // first creation.
        trackScreenView(ScreenName.BADGE_ONBOARDING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.apply {
            (viewModel.persistentDataSource.customer?.isPersonalizedOffersConsentAccepted ?: false).let {
                if(it){
                    choicePersonalOffers.visibility=View.GONE
                    titleText.text=getLocalizedString(R.string.check_your_badges_title_2, false)
                    continueButton.isEnabled=true
                    continueButton.bindClick(ConsentClickListener(this@CheckYourBadgesFragment))
                } else {
                    // The continue button passes 0 and the icon below passes 1 as ClickHandler's
                    // second argument.
                    continueButton.bindClick(ClickHandler(this@CheckYourBadgesFragment, 0))
                }
            }
            descriptionText.setTextResource(2132017360)
            // The toggle listener is attached in both branches, even when the toggle has been
            // hidden.
            choicePersonalOffers.setOnCheckedChangeListener(BadgeToggleListener(this@CheckYourBadgesFragment))
            privacyText.setLinkText(R.string.check_your_badges_privacy,R.color.link_color, LinkAction(GatewayLinkType.PRIVACY_POLICY, 0))
            icon.bindClick(app.ext.ClickHandler(this@CheckYourBadgesFragment, 1))
        }
    }
}
