/*
 * Copies a coupon's code to the clipboard and, for two coupon kinds, confirms with a success
 * toast.
 */
package hu.jalbenex.core.ui.coupondetail

import android.content.Context
import app.ext.copyToClipboard
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.component.common.toast.ToastType
import app.toast.ToastData

class ShowCouponCopiedToastAction(private val fragment: CouponDetailFragment) : (CouponItem, Context) -> Unit {

    override fun invoke(coupon: CouponItem, context: Context) {
        // A coupon with a null code copies an empty string.
        context.copyToClipboard("discount code", coupon.code.orEmpty())
        // The limo check comes first, so a coupon flagged as both kinds gets the limo message. Any
        // other coupon gets no toast.
        val toastTextRes = when {
            coupon.isLimoCoupon -> R.string.limo_reward_copied_toast_message
            coupon.isPlugeeCoupon -> R.string.plugeee_reward_copied_toast_message
            else -> null
        }
        toastTextRes?.let { fragment.viewModel.toastFromText(ToastData(it, type = ToastType.SUCCESS)) }
    }
}
