/*
 * Handles the redeem click. It builds a redeem request from the fragment's navigation arguments
 * and sends it through the loyalty interactor on the IO dispatcher, inside the presenter's
 * exclusive launch. It always finishes in Idle, with either a success or a failure event.
 */
package dradavex

import android.view.View
import app.remote.ServiceResult
import dradavex.DradaVexOptionDetailsPresenter.RedeemFailureEvent
import dradavex.DradaVexOptionDetailsPresenter.RedeemSuccessEvent
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import mvi.IoDispatcher
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexOptionDetailsFragment
import kotlinx.coroutines.withContext

class RedeemClickListener(private val fragment: DradaVexOptionDetailsFragment) : View.OnClickListener {

	override fun onClick(v: View?) {
		// This cast throws ClassCastException if the fragment's view model is not this presenter.
		val presenter = fragment.viewModel as DradaVexOptionDetailsPresenter
		// All three request fields come from the same navigation argument, so they describe the
		// option the screen was opened with.
		val stickerRedeemRequest = StickerRedeemRequest(
			campaignId = fragment.args.dradaVexOptionDetailsData.campaignId,
			couponId = fragment.args.dradaVexOptionDetailsData.couponId,
			numberOfStickers = fragment.args.dradaVexOptionDetailsData.numberOfStickers,
		)
		presenter.launchExclusive {
			// Loading stays in place only while the request runs, because both branches below set
			// Idle before posting their event.
			presenter.setState(Loading)
			val result = withContext(IoDispatcher) {
				presenter.dradaVexOptionDetailsPresenter.loyaltyInteractor.redeemSticker(stickerRedeemRequest)
			}
			if (result is ServiceResult.Success) {
				// Cached loyalty data is stale after a redeem
				presenter.persistentDataSource.addInvalidKey("KEY_LOYALTY_OFFLINE_DATA_v4")
				presenter.setState(Idle)
				presenter.postQueuedEvent(RedeemSuccessEvent)
			} else {
				presenter.setState(Idle)
				presenter.postQueuedEvent(RedeemFailureEvent)
			}
		}
	}
}
