/*
 * Sends the reveal request for one card id through the loyalty repository on the IO dispatcher. It
 * sets Failed on any non-Success result and leaves the state unchanged on success.
 */
package ui.scratchcard

import kotlinx.coroutines.Dispatchers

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
        // Runs before the request, so the stored loyalty data is invalidated even when the reveal
        // fails.
        viewModel.dataSource.reset()

        with(viewModel.presenter) {
            val response = withContext(Dispatchers.IO) {
                scratchcardInteractor.callService(true, ScratchCardLambda(scratchcardInteractor, ScratchCardRequest(scratchcardId)))
            }
            if (response !is ServiceResult.Success<*>) {
                viewModel.setState(Failed)
            }
        }
    }

}
