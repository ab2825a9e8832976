/*
 * Loads the profile for editing: it shows the loading state, runs the fetch on the IO dispatcher,
 * then stores the allowed phone prefixes and publishes the content state. On failure it publishes
 * an empty content state and emits SaveErrorEvent.
 */
package hu.jalbenex.core.ui.profile.profileedit

import app.profile.edit.ContentViewState
import app.profile.edit.EmptyConsentHolder
import app.profile.edit.ProfileEditSaveCoroutine
import hu.jalbenex.core.domain.model.MolProfileEditData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

class LoadProfileDataCoroutine(
    private val viewModel: ProfileEditViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(EmptyConsentHolder)

        val result = withContext(IoDispatcher) { ProfileEditSaveCoroutine(viewModel.profileEditPresenter).run() }
        if (result is ServiceResult.Success) {
            // A body that is not MolProfileEditData leaves no allowed prefixes, so every non-empty
            // phone number then fails validation.
            viewModel.validPhoneNumberPrefixes = (result.body as? MolProfileEditData)?.validPhoneNumberPrefixes ?: emptyList()
            viewModel.setState(ContentViewState(result.body))
        } else {
            viewModel.setState(ContentViewState(null))
            viewModel.emitEvent(ProfileEditViewModel.SaveErrorEvent)
        }
    }
}
