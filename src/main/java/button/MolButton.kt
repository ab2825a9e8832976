/*
 * Draws a full-width Material 3 button whose content is an optional leading icon, the text and an
 * optional trailing icon. When secondary is set, OutlinedButton is used instead of Button. Both
 * get the same click handler, enabled state, padding and width.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** The design system's full-width button: filled, or outlined when [secondary]. */
@Composable
fun MolButton(
    text: String,
    modifier: Modifier,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    contentDescription: String?,
    contentPadding: PaddingValues?,
    secondary: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // A null contentPadding falls back to Material's default button padding.
    val padding = contentPadding ?: ButtonDefaults.ContentPadding
    // The content is built once and shared by both branches, and both icons get the same
    // contentDescription.
    val content: @Composable () -> Unit = {
        leadingIcon?.let { Icon(it, contentDescription) }
        Text(text)
        trailingIcon?.let { Icon(it, contentDescription) }
    }
    // Only this flag chooses the style; all other arguments are passed the same way to either
    // button.
    if (secondary) {
        OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled, contentPadding = padding) {
            content()
        }
    } else {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled, contentPadding = padding) {
            content()
        }
    }
}
