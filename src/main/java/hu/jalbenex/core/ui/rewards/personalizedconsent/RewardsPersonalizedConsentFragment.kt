/*
 * Shows the personalized offers consent screen, hides the bottom bar and wires the checkbox and
 * the accept button. Clicking the button runs savePersonalOffersConsent, whose Loading and Idle
 * states toggle the loading overlay here. Its success event sets a result and pops this screen,
 * and its failure event shows an error toast. The view model is built from the CoreApplication
 * component's factory.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent

import androidx.navigation.fragment.findNavController
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.core.CoreApplication
import consent.ConsentCheckedChangeListener
import consent.PersonalizedConsentViewState
import base.BaseFragment
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsPersonalizedConsentBinding
import hu.jalbenex.core.domain.model.ScreenName
import mvi.UiEvent

class RewardsPersonalizedConsentFragment : BaseFragment<FragmentRewardsPersonalizedConsentBinding, PersonalizedConsentViewState, PersonalizedConsentViewModel>(FragmentRewardsPersonalizedConsentBinding::bind) {

    override val layoutId = R.layout.fragment_rewards_personalized_consent

    override fun renderViewState(viewState: PersonalizedConsentViewState) {
        when (viewState) {
            PersonalizedConsentViewState.Loading -> binding.loadingView.root.visibility = View.VISIBLE
            PersonalizedConsentViewState.Idle -> binding.loadingView.root.visibility = View.GONE
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            PersonalizedConsentViewModel.ConsentAcceptedEvent -> {
                // The result is set before popBackStack, so it is in place by the time this screen
                // leaves the back stack.
                setResult("KEY_PERSONAL_CONSENT_ACCEPTED", "KEY_PERSONAL_CONSENT_ACCEPTED", null)
                this.findNavController().popBackStack()
            }
            PersonalizedConsentViewModel.ConsentFailedEvent -> binding.toast.showErrorMessage(2132020011, null, null)
        }
    }

    /**
     * Any null along the chain falls through to the throw: a context that is missing, an
     * application that is not a CoreApplication, or a missing factory. Because the provider is
     * keyed to this fragment's viewModelStore, the same view model instance is returned across
     * configuration changes.
     */
    override fun createViewModel(): PersonalizedConsentViewModel {
        return context?.applicationContext?.let { c ->
            val dataComponent = if (c is CoreApplication) c.component else null
            val factory = dataComponent?.viewModelFactory()
            factory?.let { ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(PersonalizedConsentViewModel::class.java) }
        } ?: throw IllegalStateException("${BaseFragment::class.java.simpleName} should not be used without an Application that inherits from CoreApplication")
    }

    /**
     * Runs on every resume, so returning from the background also counts as a screen view.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.REWARDS_PERSONALIZED_CONSENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)

        binding.checkBox.setOnCheckedChangeListener(ConsentCheckedChangeListener(this))

        // The click goes through the instrumentation wrapper, so the monitoring agent records the
        // tap before the save starts.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.button) {
            (viewModel as PersonalizedConsentViewModel).savePersonalOffersConsent()
        }
    }
}
