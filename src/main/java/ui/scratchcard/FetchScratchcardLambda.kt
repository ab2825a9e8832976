/*
 * Fetches the loyalty member's scratch card on the IO dispatcher and publishes it to the view
 * model. A successful result becomes a NotRevealed state, and anything else becomes Failed. The
 * request goes through the presenter's loyalty interactor with the forceRefresh flag and a
 * ScratchCardValidator on the same view model. ScratchcardMapper converts the result before the
 * Success check.
 */
package ui.scratchcard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchcardRewardType
import hu.jalbenex.core.ui.scratchcard.ScratchCardModel

import app.remote.ServiceResult

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class FetchScratchcardLambda(
    private val viewModel: ScratchCardModel,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke() {
        with(viewModel.presenter) {
            val response = withContext(Dispatchers.IO) {
                loyaltyInteractor.getLoyaltyMember(
                    forceRefresh, ScratchCardValidator(viewModel)
                ).map(ScratchcardMapper())
            }
            if (response is ServiceResult.Success<*>) {
                // The mapped Success body must be a ScratchCard, or this cast throws.
                val scratchCard = response.body as ScratchCard
                viewModel.scratchCard = scratchCard
                // NONE gives a losing card with no prize name or icon; every other reward type is
                // a win showing the campaign description and icon.
                viewModel.setState(when (scratchCard.scratchcardRewardType) {
                    ScratchcardRewardType.NONE -> {
                        NotRevealed(
                            prizeName = null,
                            iconUrl = null,
                            isWinner = false
                        )
                    }
                    else -> {
                        NotRevealed(
                            prizeName = scratchCard.campaignDescription,
                            iconUrl = scratchCard.iconUrl,
                            isWinner = true
                        )
                    }
                })
            } else {
                viewModel.setState(Failed)
            }
        }
    }

}
