/*
 * Shows the text line beneath a coupon. A Plugee coupon shows a fixed localized string, and only
 * when it has a validity value. Every other coupon passes its validity, disclaimer key and enabled
 * flag to renderDatedText. The enabled flag picks the text color.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.ui2.renderDatedText
import compose.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import theme.LocalColors
import theme.LocalTypography

@Composable
internal fun CouponCard(offer: CouponItem) {
    // Null means the coupon is not a Plugee coupon, so it takes the renderDatedText branch below.
    val stringResource = when {
        offer.isPlugeeCoupon -> R.string.coupons_category_electromobility_plugee
        else -> null
    }
    if (stringResource != null) {
        val validityText = offer.validity
        // The validity is only checked for presence and is never shown, so a Plugee coupon without
        // a validity renders nothing.
        if (validityText != null) {
            val text = stringResource(stringResource)
            val textStyle = LocalTypography.current.bodyMediumRegular
            // A disabled coupon keeps its text but switches to the disabled color.
            val color = when {
                offer.isEnabled -> LocalColors.current.textDefaultPrimary
                else -> LocalColors.current.textDisabled
            }
            Text(
                text = text,
                color = color,
                style = textStyle,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
            )
        }
    } else {
        renderDatedText(
            date = offer.validity,
            text = offer.disclaimerTextKey,
            enabled = offer.isEnabled,
        )
    }
}
