/*
 * Opens the detail screen for a clicked redeem option. It bundles the fragment's campaign id with
 * the option id and sticker count, then navigates with the clicked view as the shared element.
 */
package rewards.stickers

import android.view.View
import app.ext.navigateWithOptionalElement
import app.rewards.ActionRewardsToDradaVexOptionDetail
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexOptionDetailsData

class RedeemOptionClickHandler(private val fragment: RewardsBcmFragment) : (String, Int, View) -> Unit {

    override fun invoke(dradaVexOptionId: String, stickerCount: Int, view: View) {
        // campaignId is read at click time, so it holds whatever updateViewState last stored, or
        // an empty string before any sticker has loaded.
        val data = DradaVexOptionDetailsData(
            campaignId = fragment.campaignId,
            couponId = dradaVexOptionId,
            numberOfStickers = stickerCount
        )

        fragment.navigateWithOptionalElement(
            direction = ActionRewardsToDradaVexOptionDetail(dradaVexOptionDetailsData = data),
            sharedElementView = view,
            waitForFardTransition = true
        )
    }
}
