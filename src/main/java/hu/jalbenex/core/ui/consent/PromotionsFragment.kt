/*
 * Shows a consent screen with terms, personal-offer and TelleTix choices, and hands the checked
 * values to PromotionsViewModel for saving. View-model state only toggles the loading overlay,
 * while events either show an error toast or move the user on. Moving on depends on location
 * permission: when granted the mission graph opens, otherwise the location-permission screen.
 * Button clicks and the fragment result under "KEY_CONSENT_REQUEST" go to listener objects that
 * get this fragment, and submitConsents reads the checkboxes before starting the save.
 */
package hu.jalbenex.core.ui.consent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.consent.ConsentRequestClickListener
import app.consent.ConsentResultListener
import app.consent.EmptyArgsDestination
import app.consent.EmptyArgsDestinationAlt
import app.consent.NavigateToLocationPermissionFragment as NavigateToLocationPermission
import app.consent.TelleTixClickListener
import app.consent.DirectionArgsDestination as PromotionsViewState
import app.ext.isFeatureEnabled
import app.ext.navigateSafe
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.databinding.FragmentPromotionsBinding
import hu.jalbenex.core.domain.model.ScreenName
import mvi.UiEvent
import mvi.viewModelFromApplicationInjector
import app.ui.nav.navigate
import clicks.attachClickListener

class PromotionsFragment :
    BaseFragment<FragmentPromotionsBinding, PromotionsViewState, PromotionsViewModel>(FragmentPromotionsBinding::bind) {

    override val layoutId: Int
        get() = R.layout.fragment_promotions

    override fun createViewModel(): PromotionsViewModel {
        return viewModelFromApplicationInjector()
    }

    override fun renderState(state: PromotionsViewState) {
        // Both states only switch the loading overlay: EmptyArgsDestinationAlt shows it and
        // EmptyArgsDestination, the view model's starting state, hides it.
        when (state) {
            EmptyArgsDestinationAlt -> binding.loadingView.root.isVisible = true
            EmptyArgsDestination -> binding.loadingView.root.isVisible = false
        }
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)

        when (event) {
            PromotionsViewModel.ShowErrorEvent -> {
                binding.toast.show(R.string.unknown_error)
            }

            PromotionsViewModel.OpenNextEvent -> {
                // On Android 10 (API 29) and later the background-location permission is checked,
                // below that fine location. So on an API 29 device with only foreground location
                // granted, the check fails and the permission screen opens.
                val locationPermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    else Manifest.permission.ACCESS_FINE_LOCATION
                )

                if (locationPermission == PackageManager.PERMISSION_GRANTED) {
                    navigate(R.id.missionNavGraph, findNavController(), null)
                } else {
                    // Passes true as the only argument of the location-permission destination.
                    navigateSafe(
                        findNavController(),
                        NavigateToLocationPermission(true),
                        null
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is in place before a result under this key can be
        // delivered; the sender must use the same key string.
        setFragmentResultListener(
            "KEY_CONSENT_REQUEST",
            ConsentResultListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so the view is logged each time the screen returns to the
        // foreground, not only on first creation.
        trackScreenView(ScreenName.MARKETING_CONSENTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The third-party section is shown only when the PARTNER_OFFERS feature is enabled and is
        // hidden otherwise.
        binding.thirdPartyViewGroup.isVisible = viewModel.context.isFeatureEnabled(Feature.PARTNER_OFFERS)
        binding.telleTixInfo.attachClickListener(TelleTixClickListener(this))
        binding.nextButton.attachClickListener(ConsentRequestClickListener(this))
    }

    /**
     * The three check states are read into locals before launchExclusive is called, so the save
     * gets the values as they were when submitConsents ran.
     */
    fun submitConsents() {
        with(viewModel) {
            val termsAndConditionsChecked = binding.choiceTermsAndConditions.isChecked
            val marketingChecked = binding.choicePersonalOffers.isChecked
            val telleTixChecked = binding.choiceTelleTix.isChecked
            launchExclusive {
                SaveConsentsCoroutine(this@with, termsAndConditionsChecked, marketingChecked, telleTixChecked)()
            }
        }
    }
}
