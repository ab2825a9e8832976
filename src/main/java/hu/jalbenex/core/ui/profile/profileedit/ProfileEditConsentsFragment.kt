/*
 * Consent screen of the profile edit flow: it renders ProfileEditViewState from the view model
 * shared through the activity, shows the loading view for either empty holder, and hides it once
 * content arrives. Save events lead to an error toast or to navigation to the profile screen.
 * Listeners for the description, the personal offers choice and the button are created with this
 * fragment as their host.
 */
package hu.jalbenex.core.ui.profile.profileedit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.ui.binding.ConsentsBinding
import clicks.bindClick
import app.profile.edit.ConsentCheckedListener
import app.profile.edit.ContentViewState
import app.profile.edit.EmptyAddressHolder
import app.profile.edit.EmptyConsentHolder
import app.profile.edit.ProfileEditViewState
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import app.locationpermission.ActionClickListener
import locationpermission.LocationPermissionClickListener
import mvi.UiEvent
import mvi.ViewModelScope
import mvi.generateViewModel
import navigation.navigateTo

class ProfileEditConsentsFragment : BaseFragment<ConsentsBinding, ProfileEditViewState, ProfileEditViewModel>(ConsentsBinding::bind) {

    override val layoutId = R.layout.fragment_profile_edit_consents

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            // The load and both save coroutines emit this same event on failure, so the toast
            // appears for failed loads as well as failed saves.
            ProfileEditViewModel.SaveErrorEvent -> binding.toast.show(R.string.change_error, null, null)
            ProfileEditViewModel.SaveSuccessEvent -> navigateTo(R.id.action_profileEditConsentsFragment_to_profileFragment, findNavController(), null)
        }
    }

    // Shared with the other profile edit screens through the activity's store.
    override fun createViewModel(): ProfileEditViewModel {
        return generateViewModel(ViewModelScope.Activity.DEFAULT)
    }

    override fun onViewStateChanged(state: ProfileEditViewState) {
        when (state) {
            // EmptyAddressHolder is the state both save coroutines set while their request runs.
            EmptyConsentHolder, EmptyAddressHolder -> binding.loadingView.root.visibility = View.VISIBLE
            is ContentViewState -> {
                binding.loadingView.root.visibility = View.GONE
                // A null profileData, published after a failed load or save, leaves the choice
                // visibility and the button listener as they were.
                state.profileData?.also { data ->
                    binding.choicePersonalOffers.visibility = if (data.personalOffersAccepted) View.GONE else View.VISIBLE
                    // The button gets its listener only here, after profile data has arrived, and
                    // it is bound again on each content state.
                    binding.button.bindClick(ActionClickListener(this, 2))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PROFILE_EDIT_CONSENTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.choicePersonalOffers.highlightText(getLocalizedString(R.string.profile_consent_description3, false), true)
        setBottomBarVisible(false)

        binding.description.bindClick(LocationPermissionClickListener(this, 1))
        binding.choicePersonalOffers.setOnCheckedChangeListener(ConsentCheckedListener(this))
    }

}
