/*
 * Draws the coupon's availability line: a small bold text saying that the coupon is available at
 * selected stations, in the theme's primary text colour. It is the default renderer of
 * LocalCouponTheme.
 */
package app.coupon.availability

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupon.theme.CouponRenderer
import app.theme.AlhoColors
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem

/** Tells where a coupon can be used when it is limited to some stations. */
object CouponAvailabilityRenderer : CouponRenderer {
    @Composable
    override fun render(offer: CouponItem) {
        // When the badge flag is false nothing is emitted, so the line takes no space at all.
        if (offer.isApplicabilityBadgeVisible) {
            Text(
                text = stringResource(R.string.coupon_available_at_selected_stations),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = AlhoColors.colorTheme.textDefaultPrimary,
                style = AlhoColors.typographyScheme.bodySmallBold
            )
        }
    }
}
