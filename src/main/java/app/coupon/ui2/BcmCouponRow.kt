/*
 * Draws a centred, link-styled text row for a coupon only when the BCM feature is on for the
 * current context and the coupon carries the BCM benefit tag; tapping the row passes the same
 * coupon back through onPress.
 */
package app.coupon.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.domain.model.CouponItem
import app.ext.isFeatureEnabled
import app.theme.AlhoColors

@Composable
fun renderBcmCoupon(offer: CouponItem, onPress: (CouponItem) -> Unit) {
    // The feature check needs an Android context, which is taken from the current composition.
    val context = LocalContext.current

    // Both conditions must hold; if either fails, nothing is emitted and the row takes no space in
    // the layout.
    if (context.isFeatureEnabled(Feature.BCM) && offer.tags.contains(BenefitTag.BCM)) {
        Text(
            text = stringResource(R.string.bcm_code_title),
            color =
                AlhoColors.colorTheme.textTextlinkPrimaryDefault,
            style = AlhoColors.typographyScheme.bodySmallBold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .clickable { onPress(offer) }
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        )
    }
}
