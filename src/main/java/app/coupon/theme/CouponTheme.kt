package app.coupon.theme

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.coupon.availability.CouponAvailabilityRenderer
import app.coupon.ui.CouponOffer
import hu.jalbenex.core.domain.model.CouponItem

/** Draws one part of a coupon. */
interface CouponRenderer {
    @Composable
    fun render(offer: CouponItem)
}

/** How the coupon screens draw a coupon's availability and its action buttons. */
class CouponTheme(
    val renderer: CouponRenderer,
    val actions: @Composable (CouponItem, () -> Unit, (CouponItem, Context) -> Unit) -> Unit
)

val LocalCouponTheme = staticCompositionLocalOf {
    CouponTheme(CouponAvailabilityRenderer) { offer, onTapToUse, onUseMobilityCode ->
        CouponOffer(offer, onTapToUse, onUseMobilityCode)
    }
}
