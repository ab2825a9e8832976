/*
 * Coupon detail state holding a loaded coupon item, which may be null.
 */
package app.coupon2

import hu.jalbenex.core.domain.model.CouponItem

data class CouponDetailReady(
        val coupon: CouponItem?,
) : CouponDetailState()
