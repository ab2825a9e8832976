/*
 * Shows a full-width button for a coupon when either shouldShowCouponOnLoyalty() returns true or
 * the happy-hour badge is visible; otherwise nothing is drawn.
 */
package app.coupon.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import app.ui.button.Button

@Composable
fun renderCouponBadge(offer: CouponItem, onPress: () -> Unit) {
    if (offer.shouldShowCouponOnLoyalty() || offer.isHappyHourBadgeVisible) {
        // The button is still rendered for a disabled coupon; only its enabled state follows
        // offer.isEnabled.
        Button(
            text = stringResource(R.string.car_wash_coupons_button),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            enabled = offer.isEnabled,
            expand = true,
            onClick = onPress
        )
    }
}
