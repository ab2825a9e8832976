/*
 * Draws the coupon's code as a black-on-white CODE_128 barcode, with the code printed under it,
 * centred in a column.
 */
package app.coupon.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.di.BarcodeEncoder
import app.theme.AlhoColors
import com.google.zxing.BarcodeFormat
import hu.jalbenex.core.domain.model.CouponItem

/** The coupon's code as a barcode to be scanned at the till, with the code printed under it. */
@Composable
fun BarcodeSection(offer: CouponItem, modifier: Modifier) {
    // Coupons without a code draw nothing.
    val code = offer.code ?: return
    // Encoding is remembered per code, so recomposition reuses the bitmap and only a changed code
    // is encoded again.
    val barcode = remember(code) {
        BarcodeEncoder.encode(code, BarcodeFormat.CODE_128, BARCODE_HEIGHT, android.graphics.Color.BLACK, android.graphics.Color.WHITE)
    }
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The bitmap is stretched to the full width at 96dp high, and contentDescription reads out
        // the code.
        Image(
            bitmap = barcode.asImageBitmap(),
            contentDescription = code,
            modifier = Modifier.fillMaxWidth().height(96.dp)
        )
        Text(
            text = code,
            modifier = Modifier.padding(top = 8.dp),
            color = AlhoColors.colorTheme.textDefaultPrimary,
            style = AlhoColors.typographyScheme.bodyMediumRegular
        )
    }
}

/**
 * This is the pixel height asked of the encoder. The height shown on screen is set by the 96dp
 * modifier.
 */
private const val BARCODE_HEIGHT = 200
