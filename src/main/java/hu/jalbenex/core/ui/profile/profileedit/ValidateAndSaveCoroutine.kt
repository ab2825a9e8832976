/*
 * Validates the phone number and then saves the edited form. A rejected number emits
 * PhoneNotAllowedEvent and changes no state. Otherwise the saving state is shown and
 * SaveProfileDataCall runs on the IO dispatcher. The result then leads either to the saved
 * content, an analytics event and SaveSuccessEvent, or to empty content and SaveErrorEvent.
 */
package hu.jalbenex.core.ui.profile.profileedit

import app.profile.edit.ContentViewState
import app.profile.edit.EmptyAddressHolder
import app.profile.edit.ProfileEditPresentationModel
import editprofile.SaveProfileDataCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

class ValidateAndSaveCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val formData: ProfileEditPresentationModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This relies on validPhoneNumberPrefixes from an earlier successful load. Until then,
        // every non-empty number is rejected.
        if (!viewModel.isPhoneNumberValid(formData.phoneNumber)) {
            viewModel.emitEvent(ProfileEditViewModel.PhoneNotAllowedEvent)
            return
        }

        viewModel.setState(EmptyAddressHolder)

        val result = withContext(IoDispatcher, SaveProfileDataCall(viewModel.profileEditPresenter, formData))
        if (result is ServiceResult.Success) {
            viewModel.analyticsManager.sendEvent("edit_profile_save", null)
            viewModel.setState(ContentViewState(result.body))
            viewModel.emitEvent(ProfileEditViewModel.SaveSuccessEvent)
        } else {
            viewModel.setState(ContentViewState(null))
            viewModel.emitEvent(ProfileEditViewModel.SaveErrorEvent)
        }
    }
}
