/*
 * Shows a coupon's validity date inside a localised sentence, and passes a second localised
 * fragment holding the same formatted date to highlightedText. Nothing is drawn when the coupon
 * has no validity date, and the text colour follows whether the coupon is enabled.
 */
package app.coupon.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.di.createDateFormat
import app.theme.AlhoColors
import compose.highlightedText
import compose.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem

@Composable
fun renderCouponValidity(offer: CouponItem) {
    val context = LocalContext.current
    // Copied into a local so the null check below smart-casts it to a non-null value for format().
    val validity = offer.validity

    if (validity != null) {
        // The date pattern comes from a string resource, so the formatted date follows the active
        // resources rather than a fixed pattern. The same formatted string fills both the full
        // sentence and the highlighted fragment.
        val formattedValidity = createDateFormat(context,
            R.string.date_format_coupon_validity
        ).format(validity)

        // Full validity sentence with the part containing the date highlighted
        Text(
            text = highlightedText(
                stringResource(
                    R.string.coupon_special_date_validity_text,
                    formattedValidity
                ),
                stringResource(
                    R.string.coupon_special_date_validity_highlighted_text,
                    formattedValidity
                )
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = if (offer.isEnabled) {
                AlhoColors.colorTheme.textDefaultPrimary
            } else {
                AlhoColors.colorTheme.textDisabled
            },
            style = AlhoColors.typographyScheme.headingsH5Bold
        )
    }
}
