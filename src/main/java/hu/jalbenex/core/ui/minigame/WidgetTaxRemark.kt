/*
 * Draws the tax note as one full-width, centred text with 16 dp of space on each side. The text
 * comes from a string resource, so it follows the app's locale.
 */
package hu.jalbenex.core.ui.minigame

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.R

/** The note under a won prize about the tax on it. */
@Composable
fun WidgetTaxRemark() {
    Text(
        text = stringResource(R.string.minigame_tax_remark),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        textAlign = TextAlign.Center
    )
}
