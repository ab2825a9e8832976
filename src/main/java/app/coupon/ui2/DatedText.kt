/*
 * Renders a padded body-text line only when both the date and the text are non-null, using the
 * disabled colour when enabled is false.
 */
package app.coupon.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import compose.stringResource
import java.util.Date

@Composable
fun renderDatedText(date: Date?, text: String?, enabled: Boolean) {
    // A null date hides the row even when text is present, and a null text hides it even when a
    // date is present.
    if (date != null && text != null) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            text = stringResource(text),
            color = if (enabled) {
                AlhoColors.colorTheme.textDefaultPrimary
            } else {
                AlhoColors.colorTheme.textDisabled
            },
            style = AlhoColors.typographyScheme.bodyMediumRegular
        )
    }
}
