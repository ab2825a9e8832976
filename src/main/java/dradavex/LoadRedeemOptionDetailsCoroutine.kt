/*
 * Fetches the loyalty member on the IO dispatcher and maps it to the details for the given coupon.
 * On success the presenter moves to Loaded; otherwise it returns to Idle and posts a fetch failure
 * event.
 */
package dradavex

import app.remote.ServiceResult
import dradavex.DradaVexOptionDetailsPresenter.FetchFailureEvent
import mvi.IoDispatcher
import kotlinx.coroutines.withContext

class LoadRedeemOptionDetailsCoroutine(
	private val presenter: DradaVexOptionDetailsPresenter,
	private val couponId: String
) {

	suspend fun run() {
		val serviceResult = withContext(IoDispatcher) {
			presenter.dradaVexOptionDetailsPresenter.loyaltyInteractor.getLoyaltyMember().map { loyaltyMember ->
					loyaltyMember.toRedeemOptionDetails(couponId)
			}
		}
		if (serviceResult is ServiceResult.Success) {
			presenter.setState(
				Loaded(
					option = serviceResult.body.stickerRedeemOption,
					ownedStickers = serviceResult.body.collectedStickers,
				)
			)
		} else {
			// Any result other than Success ends here, so the failure event is posted only after
			// the state is back to Idle.
			presenter.setState(Idle)
			presenter.postQueuedEvent(FetchFailureEvent)
		}
	}
}
