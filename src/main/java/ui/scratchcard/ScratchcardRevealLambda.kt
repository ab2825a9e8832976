package ui.scratchcard

import Ah.C0_2

import hu.jalbenex.core.data.network.model.loyalty.ScratchCardRequest
import hu.jalbenex.core.ui.scratchcard.ScratchCardModel

import app.remote.ServiceResult
import app.remote.ScratchCardLambda

import kotlinx.coroutines.withContext

class ScratchcardRevealLambda(
    private val viewModel: ScratchCardModel,
    private val scratchcardId: String
) {

    suspend operator fun invoke() {
        viewModel.dataSource.reset()

        with(viewModel.presenter) {
            val response = withContext(C0_2.e) {
                scratchcardInteractor.callService(true, ScratchCardLambda(scratchcardInteractor, ScratchCardRequest(scratchcardId)))
            }
            if (response !is ServiceResult.Success<*>) {
                viewModel.setState(Failed)
            }
        }
    }

}
