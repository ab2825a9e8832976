/*
 * Handles a coupon action by navigating to the restore-stickers destination with the coupon's code
 * as its argument.
 */
package hu.jalbenex.core.ui.coupondetail

import androidx.navigation.fragment.findNavController
import app.coupon2.ActionCouponDetailToRestoreStickers
import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.CouponItem

class CopyCouponCodeAction(private val fragment: CouponDetailFragment) : (CouponItem) -> Unit {

    override fun invoke(item: CouponItem) {
        val navController = fragment.findNavController()
        val code = item.code
        // If the coupon has no code, the click does nothing.
        if (code != null) {
            navController.navigateSafe(ActionCouponDetailToRestoreStickers(code), null)
        }
    }
}
