package app.coupon

import androidx.compose.runtime.Composable
import app.coupon.availability.CouponAvailabilityRenderer
import hu.jalbenex.core.domain.model.CouponItem

/** The standard availability label of a coupon (written out from the decompiled CouponSchemes.defaultScheme). */
val DefaultAvailabilityLabel: @Composable (coupon: CouponItem) -> Unit = { coupon ->
    CouponAvailabilityRenderer.render(coupon)
}
