/*
 * Shows the coupon's title as a bold heading with horizontal and vertical padding.
 */
@file:JvmName("CouponItemView")

package app.coupon.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import hu.jalbenex.core.domain.model.CouponItem

/** The coupon's card title under its image. */
@Composable
fun CouponItemView(coupon: CouponItem) {
    ItemContent(coupon)
}

@Composable
fun ItemContent(item: CouponItem) {
    // The colour follows isEnabled: primary text for an enabled coupon, disabled text otherwise.
    Text(
        text = item.title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (item.isEnabled) AlhoColors.colorTheme.textDefaultPrimary else AlhoColors.colorTheme.textDisabled,
        style = AlhoColors.typographyScheme.headingsH5Bold
    )
}
