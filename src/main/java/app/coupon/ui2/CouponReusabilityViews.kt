/*
 * For coupons whose reusability is above one, shows a row with a circle stamp and a bordered text
 * giving how many uses were made of the total. ReusabilityBadge holds the stamp and
 * ReusedCountBadge, which wraps ReusedTimesText in a rounded BorderedBox.
 */
@file:JvmName("CouponReusabilityViews")

package app.coupon.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem

/** For a coupon that can be used more than once: how many times it was used of how many. */
@Composable
fun CouponReusabilityViews(offer: CouponItem) {
    // A null reusability counts as 0, and single-use coupons show nothing. For example,
    // reusability 3 with usageNumber 1 shows the badge.
    if ((offer.reusability ?: 0) > 1) {
        ReusabilityBadge(offer)
    }
}

@Composable
fun ReusabilityBadge(item: CouponItem) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StampIcon(Modifier.padding(end = 8.dp))
        // Null counts fall back to 0, so the text can still be formatted.
        ReusedCountBadge(item.usageNumber ?: 0, item.reusability ?: 0, Modifier)
    }
}

@Composable
fun ReusedCountBadge(count: Int, reuses: Int, modifier: Modifier) {
    BorderedBox(modifier) {
        ReusedTimesText(count, reuses, Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}

@Composable
fun ReusedTimesText(min: Int, max: Int, modifier: Modifier) {
    // The string takes the used count first and the total second, for example 1 and 3.
    Text(
        text = stringResource(R.string.coupon_reusability_times, min, max),
        modifier = modifier,
        color = AlhoColors.colorTheme.textDefaultPrimary,
        style = AlhoColors.typographyScheme.bodySmallBold
    )
}

@Composable
fun BorderedBox(modifier: Modifier) {
    // This one-argument overload draws an empty bordered box. The trailing lambda selects the
    // private two-argument overload below.
    BorderedBox(modifier) {}
}

@Composable
fun StampIcon(modifier: Modifier) {
    // The stamp is a 16dp outlined circle drawn with a border, not an image.
    Box(
        modifier = modifier
            .size(16.dp)
            .border(2.dp, AlhoColors.colorTheme.textDefaultPrimary, CircleShape)
    )
}

@Composable
private fun BorderedBox(modifier: Modifier, content: @Composable () -> Unit) {
    // The border is added after the caller's modifier, so it follows any size or padding the
    // caller sets.
    Box(
        modifier = modifier.border(1.dp, AlhoColors.colorTheme.textDefaultPrimary, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
