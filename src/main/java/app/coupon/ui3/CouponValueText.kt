/*
 * Shows an offer's value as a TagBadge, preferring freeTextTag and otherwise the getValueString
 * result for the current context; isEnabled passes through to the badge.
 */
package app.coupon.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.badge.TagBadge
import hu.jalbenex.core.domain.model.CouponItem
import theme.AppTheme

@Composable
internal fun CouponValueText(
    offer: CouponItem,
    textColor: Color = AppTheme.colors.text,
    badgeTextColor: Color = AppTheme.colors.paragraphs
) {
    TagBadge(
        text = offer.freeTextTag ?: offer.getValueString(LocalContext.current),
        textColor = textColor,
        badgeTextColor = badgeTextColor,
        isEnabled = offer.isEnabled
    )
}
