/*
 * Shows a coupon's description, greyed when the coupon is disabled.
 */
@file:JvmName("CouponDescription")

package app.coupon.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import hu.jalbenex.core.domain.model.CouponItem

/** The coupon's description, when it has one. */
@Composable
fun CouponDescription(offer: CouponItem) {
    // Null, empty and blank descriptions are skipped, so no empty padded row appears.
    if (!offer.description.isNullOrBlank()) {
        DescriptionContent(offer)
    }
}

@Composable
fun DescriptionContent(item: CouponItem) {
    // If this is called directly with a null description, orEmpty makes it show an empty text.
    Text(
        text = item.description.orEmpty(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        color = if (item.isEnabled) AlhoColors.colorTheme.textDefaultPrimary else AlhoColors.colorTheme.textDisabled,
        style = AlhoColors.typographyScheme.bodyMediumRegular
    )
}
