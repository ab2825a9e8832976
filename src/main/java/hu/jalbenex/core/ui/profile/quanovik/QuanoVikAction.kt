/*
 * Links a physical loyalty card from a scanned barcode and reports the result to the view model as
 * a one-shot event. It first puts the view model into a loading state that remembers the previous
 * state, then calls the presenter's addLoyaltyCard. On success it records an analytics event and
 * passes a message chosen from the card status. On failure it restores the earlier state and sends
 * an error message.
 */
package hu.jalbenex.core.ui.profile.quanovik

import app.remote.ServiceResult
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardStatus
import hu.jalbenex.core.util.analytics.event.PlasticCardLinkedEvent
import kotlinx.coroutines.withContext
import quanovik.addLoyaltyCard
import quanovik.IdleCardState
import quanovik.LoadingState
import quanovik.NoCardState
import timber.log.Timber
import mvi.IoDispatcher

suspend fun quanoVikAction(
    barcode: String,
    viewModel: QuanoVikViewModel,
    mode: PlasticCardLinkedEvent.Mode
) {
    Timber.d("Physical card barcode: $barcode")

    // Wrapping the current state lets both failure branches get it back; if the state is no longer
    // a LoadingState by then, they use a fixed fallback instead.
    viewModel.state = LoadingState(previousState = viewModel.state)

    // Only the network call runs on IoDispatcher; the state writes and events after it happen in
    // the caller's context.
    when (val result = withContext(IoDispatcher) { viewModel.quanoVikPresenter.addLoyaltyCard(barcode) }) {
        is ServiceResult.Success -> {
            viewModel.analyticsManager.trackEvent(PlasticCardLinkedEvent(mode = mode))
            val cardStatus = result.body.cardStatus
            // Only the changed and reactivated statuses get a message; any other status gives
            // null, so QuanoVikSuccess carries no text.
            val messageResId = when (cardStatus) {
                LoyaltyCardStatus.LOYALTY_CARD_CHANGED -> R.string.physical_card_changed_succesfully
                LoyaltyCardStatus.LOYALTY_CARD_REACTIVATED -> R.string.physical_card_reactivated
                else -> null
            }
            viewModel.emitEvent(QuanoVikViewModel.QuanoVikSuccess(messageResId))
        }

        is ServiceResult.HttpError -> {
            // Restore the state that was shown before loading started
            viewModel.state = (viewModel.state as? LoadingState)?.previousState ?: NoCardState
            viewModel.emitEvent(
                QuanoVikViewModel.QuanoVikError(
                    when {
                        // The checks run from top to bottom and the first match wins, so a list
                        // with both ALREADY_CONNECTED and INVALID_LOYALTY_CARD_NUMBER picks the
                        // first string; a null errors list makes each check null rather than true,
                        // which ends at something_went_wrong.
                        result.errors?.any { it.message == "INVALID_LOYALTY_CARD_NUMBER" } == true ->
                            R.string.unable_to_load_physical_card

                        result.errors?.any { it.message == "CARD_CONNECTION_ERROR" } == true ->
                            R.string.unable_to_load_physical_card

                        result.errors?.any { it.message == "ALREADY_CONNECTED" } == true ->
                            R.string.you_already_have_physical_card_error

                        else -> R.string.something_went_wrong
                    }
                )
            )
        }

        else -> {
            // Any result that is not an HTTP error falls back to IdleCardState rather than
            // NoCardState when no loading state is found.
            viewModel.state = (viewModel.state as? LoadingState)?.previousState ?: IdleCardState
            viewModel.emitEvent(QuanoVikViewModel.QuanoVikError(R.string.something_went_wrong))
        }
    }
}
