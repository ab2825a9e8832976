/*
 * Saves the consent choice together with the current form data. Without form data it only emits a
 * save error. Otherwise it shows the saving state and runs PatchConsentsResultMapper on the IO
 * dispatcher. Success sends the analytics event, publishes the body and emits SaveSuccessEvent,
 * while failure publishes empty content and emits SaveErrorEvent.
 */
package hu.jalbenex.core.ui.profile.profileedit

import app.profile.edit.ContentViewState
import app.profile.edit.EmptyAddressHolder
import editprofile.PatchConsentsResultMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

class SaveProfileCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val consentValue: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profileFormData = viewModel.profileFormData
        // profileFormData has to be set on the view model beforehand. This return happens before
        // any state change, so the loading view never appears.
        if (profileFormData == null) {
            viewModel.emitEvent(ProfileEditViewModel.SaveErrorEvent)
            return
        }

        viewModel.setState(EmptyAddressHolder)

        val result = withContext(
            IoDispatcher,
            PatchConsentsResultMapper(
                consentValue, profileFormData, viewModel.profileEditPresenter
            )
        )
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
