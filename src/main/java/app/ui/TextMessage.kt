/*
 * Shows text in body2 style and the error color, using the caller's modifier unchanged.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun TextMessage(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        style = LocalAppTypography.current.body2,
        color = LocalAppColors.current.dynamicSemanticError,
    )
}
