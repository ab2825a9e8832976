/*
 * Navigation action from coupon detail to restore stickers, carrying the coupon number.
 */
package app.coupon2

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionCouponDetailToRestoreStickers(
        val couponNumber: String
) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.action_couponDetailFragment_to_restoreStickersFragment
        }

    /**
     * Builds a fresh Bundle on each read, so edits to one do not reach later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("couponNumber", this.couponNumber)
            return result
        }
}
