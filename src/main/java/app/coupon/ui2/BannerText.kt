/*
 * Draws a centred notice across the coupon's full width, in colours the caller chooses.
 */
package app.coupon.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors

/** A full-width notice on the coupon, in the given colours. */
@Composable
fun BannerText(backgroundColor: Color, text: String, textColor: Color) {
    // The background is applied before the padding, so the colour also fills the padded area. The
    // text is centred within the full width.
    Text(
        text = text,
        color = textColor,
        style = AlhoColors.typographyScheme.bodySmallBold,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    )
}
