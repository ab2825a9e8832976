/*
 * Fetches metadata through the interactor and stores the body on success, moving a Loading state
 * to Idle and leaving any other state unchanged; any non-Success result emits LoadFailed.
 */
package elrelor

import app.remote.ServiceResult

suspend fun ElreLorViewModel.loadMetadata() {
    this@loadMetadata.let {
        val response = it.interactor.fetchMetadata()
        when (response) {
            is ServiceResult.Success -> {
                val metadata = response.body
                it.metadataResponse = metadata
                val state = it.state
                when (state) {
                    is ElreLorViewState.Loading -> it.setState(ElreLorViewState.Idle)
                    else -> Unit
                }
            }
            else -> it.emitEvent(LoadFailed)
        }
    }
}
