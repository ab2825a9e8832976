package app.coupon.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.badge.TagBadge
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.VisualAttributes
import hu.jalbenex.core.domain.model.CouponItem
import theme.AppTheme

/** For a coupon valid only in a time window of the day: the window, as a tag. */
@Composable
internal fun HappyHourBadge(offer: CouponItem) {
    val timeLimit = offer.timeLimit ?: return
    if (!offer.isHappyHourBadgeVisible) return
    TagBadge(
        text = "%02d:%02d-%02d:%02d".format(timeLimit.startHour, timeLimit.startMinute, timeLimit.endHour, timeLimit.endMinute),
        textColor = AppTheme.colors.text,
        badgeTextColor = AppTheme.colors.paragraphs,
        isEnabled = offer.isEnabled
    )
}

/** A coupon that can be used any number of times. */
@Composable
internal fun InfiniteIconBadge(enabled: Boolean) {
    TagBadge(
        text = stringResource(R.string.coupon_badge_unlimited),
        textColor = AppTheme.colors.text,
        badgeTextColor = AppTheme.colors.paragraphs,
        isEnabled = enabled
    )
}

/** A coupon usable only at some stations. */
@Composable
internal fun CouponApplicabilityBadge(offer: CouponItem) {
    TagBadge(
        text = stringResource(R.string.coupon_available_at_selected_stations),
        textColor = AppTheme.colors.text,
        badgeTextColor = AppTheme.colors.paragraphs,
        isEnabled = offer.isEnabled
    )
}

/** A coupon offered to employees only. */
@Composable
internal fun EmployeeCouponBadge(enabled: Boolean) {
    TagBadge(
        text = stringResource(R.string.coupon_badge_employee),
        textColor = AppTheme.colors.text,
        badgeTextColor = AppTheme.colors.paragraphs,
        isEnabled = enabled
    )
}

/** A coupon about to expire. */
@Composable
internal fun OfferExpiringTagContent(enabled: Boolean) {
    TagBadge(
        text = stringResource(R.string.coupon_badge_expiring),
        textColor = AppTheme.colors.text,
        badgeTextColor = AppTheme.colors.paragraphs,
        isEnabled = enabled
    )
}

/** The edge of a second card under the coupon, when several of it are held, in the coupon's own colour. */
@Composable
internal fun CouponCardStack(visualAttributes: VisualAttributes?, modifier: Modifier) {
    val color = visualAttributes?.lightBackgroundColor
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: AppTheme.colors.paragraphs
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 64.dp, end = 12.dp)
            .height(128.dp)
            .background(color.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
    )
}
