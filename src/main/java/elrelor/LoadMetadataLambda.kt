package elrelor

import app.remote.ServiceResult

suspend fun CouponAdapterHolder.loadMetadata() {
    this@loadMetadata.let {
        val response = it.interactor.fetchMetadata()
        when (response) {
            is ServiceResult.Success -> {
                val metadata = response.component1()
                it.metadataResponse = metadata
                val state = it.state
                when (state) {
                    is FragmentFuelingCheckoutUiState -> it.state = CouponHeaderItem(CouponAdapterHolder.buildState(metadata, state.transactionId))
                }
            }
            else -> it.emitEvent(LoadFailed)
        }
    }
}
