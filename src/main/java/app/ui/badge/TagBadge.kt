/*
 * Draws a compact label chip: the text sits on a filled rounded background with small padding. The
 * disabled state is shown only by dimming the whole chip to half opacity.
 */
package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A small tag: [text] in [textColor] on a badge of [badgeTextColor]; dimmed when not [isEnabled]. */
@Composable
fun TagBadge(
    text: String,
    textColor: Color,
    badgeTextColor: Color,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // alpha comes first in the chain, so it fades everything after it, fill and text alike.
    // Padding comes last, so it insets the text inside the coloured shape.
    Box(
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.5f)
            .background(badgeTextColor, AppTheme.shapes.extraSmall)
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        Text(text = text, color = textColor, style = AppTheme.typography.labelSmallBold)
    }
}
