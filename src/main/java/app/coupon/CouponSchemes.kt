/*
 * Wraps the coupon availability renderer as a three-argument lambda that passes the coupon,
 * composer and masked flags through, and builds defaultScheme with that label.
 */
package app.coupon

import androidx.compose.runtime.Composer
import hu.jalbenex.core.domain.model.CouponItem
import app.coupon.availability.CouponAvailabilityRenderer

object CouponSchemes {

    object AvailabilityLabel : (CouponItem, Composer, Int) -> Unit {

        override fun invoke(coupon: CouponItem, composer: Composer, changed: Int) {
            CouponAvailabilityRenderer.render(coupon, composer, changed and 14)
        }
    }

    val defaultScheme = b0.a_2(-1121621451, false, AvailabilityLabel)
}
