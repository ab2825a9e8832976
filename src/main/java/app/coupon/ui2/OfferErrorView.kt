/*
 * Shows centred grey text that says why an offer can't be used, with the text chosen by its
 * OfferErrorType.
 */
@file:JvmName("OfferErrorView")

package app.coupon.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import androidx.compose.ui.res.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.compose.component.offerdetail.OfferErrorType

/** Why the coupon can't be used. */
@Composable
fun OfferErrorView(errorType: OfferErrorType) {
    OfferErrorMessage(errorType)
}

@Composable
fun OfferErrorMessage(errorType: OfferErrorType) {
    // The when has no else branch, so as an expression it must cover every OfferErrorType. A new
    // constant won't compile until it gets a text here.
    val text = when (errorType) {
        OfferErrorType.INVALID_OR_EXPIRED -> stringResource(R.string.offer_details_invalid_or_expired)
        OfferErrorType.ALREADY_USED -> stringResource(R.string.offer_details_already_used)
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = AlhoColors.colorTheme.textDisabled,
        style = AlhoColors.typographyScheme.bodyMediumRegular,
        textAlign = TextAlign.Center
    )
}
