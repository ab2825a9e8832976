/*
 * Renders the coupon's detail title as a full-width, start-aligned H3 heading, emitted whatever
 * the coupon's state.
 */
package app.coupon.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import hu.jalbenex.core.domain.model.CouponItem

@Composable
fun renderCouponDetailTitle(offer: CouponItem) {
    // Only the colour depends on the coupon: enabled coupons use the primary text colour and
    // disabled ones the disabled colour, so the title stays visible but muted.
    Text(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        text = offer.detailTitle,
        color = if (offer.isEnabled) {
            AlhoColors.colorTheme.textDefaultPrimary
        } else {
            AlhoColors.colorTheme.textDisabled
        },
        style = AlhoColors.typographyScheme.headingsH3Bold,
        textAlign = TextAlign.Start
    )
}
