/*
 * Draws a clickable full-width row with a tinted map icon and a link-styled station selector
 * title, only for coupons whose limitedToSeS flag is set. Tapping anywhere in the row passes the
 * coupon to onPress.
 */
package app.coupon.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import compose.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem

@Composable
fun renderStationCoupon(offer: CouponItem, onPress: (CouponItem) -> Unit) {
    if (offer.limitedToSeS) {
        // The four padding values are start, top, end and bottom, giving 16dp sides, no top gap
        // and 24dp below, the same bottom spacing as the BCM, badge and dated-text rows.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable { onPress(offer) }
                .fillMaxWidth()
                .padding(16.dp, 0.dp, 16.dp, 24.dp)
        ) {
            // The icon gets an extra 4dp on each side, which separates it from the row's start
            // edge and from the title that follows it.
            Image(
                painter = painterResource(R.drawable.map),
                contentDescription = "stationIcon",
                colorFilter = ColorFilter.tint(AlhoColors.colorTheme.iconMapYellow),
                modifier = Modifier.padding(
                    horizontal = 4.dp
                )
            )
            Text(
                text = stringResource(R.string.map_station_selector_title),
                color = AlhoColors.colorTheme.textTextlinkPrimaryDefault,
                style = AlhoColors.typographyScheme.bodySmallBold
            )
        }
    }
}
