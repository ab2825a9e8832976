/*
 * Loads stations for a coupon request on the IO dispatcher. It first marks the state final while
 * keeping the current model. It then replaces that state with the returned body on success, or
 * emits Reset and logs on any other result.
 */
package hu.jalbenex.core.ui.miletor

import app.remote.ServiceResult
import app.miletor.FinalModelState
import app.miletor.LoadStationsForCouponLambda
import app.miletor.ModelState
import app.miletor.StationsPresentationModel
import kotlinx.coroutines.withContext
import timber.log.Timber
import mvi.IoDispatcher

class LoadStations(
    private val viewModel: MileTorViewModel,
    private val request: StationsPresentationModel
) {
    suspend operator fun invoke() {
        // Both state types carry a model, so the current model is kept whichever state is active.
        val model = when (val state = viewModel.state) {
            is FinalModelState -> state.model
            is ModelState -> state.model
        }
        viewModel.setState(FinalModelState(viewModel.state.mode, model))
        val presenter = viewModel.presenter
        when (val result = withContext(IoDispatcher) {
            LoadStationsForCouponLambda(request, presenter).invoke()
        }) {
            is ServiceResult.Success -> {
                // The mode is read again after the IO call, so any mode change made meanwhile is
                // kept.
                viewModel.setState(ModelState(viewModel.state.mode, result.body))
            }

            else -> {
                viewModel.emitEvent(MileTorViewModel.Reset)
                Timber.d("loadStations failed")
            }
        }

    }
}
