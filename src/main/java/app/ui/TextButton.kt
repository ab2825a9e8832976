/*
 * Renders a text label in a rounded, shadowed, pressable box whose background and text colors come
 * from the theme and depend on enabled. A disabled button keeps its shape and press handling but
 * shows disabled colors and ignores presses.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.dropShadow
import app.ui.effects.pressable
import theme.ThemeLocals

@Composable
fun TextButton(
    text: String,
    onPress: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val pressColor = if (enabled) {
        ThemeLocals.colors.surfaceFillButtonPrimaryContrastHover
    } else {
        ThemeLocals.colors.surfaceFillButtonPrimaryContrastPressed
    }
    val textColor = if (enabled) {
        ThemeLocals.colors.textDefaultSecondary
    } else {
        ThemeLocals.colors.textDisabled
    }
    val buttonRoundness = ThemeLocals.shapes.medium
    val dx = ThemeLocals.colors.shadowPrimary
    val shadow = Modifier.dropShadow(
        shape = buttonRoundness,
        color = dx,
        blur = 24.dp,
        offsetY = 15.dp,
        spread = (-20).dp
    )
    val shapeScheme = ThemeLocals.shapes.medium
    val k = shadow.background(
        color = pressColor,
        shape = shapeScheme,
    )
    // The enabled check sits inside the press callback, so a disabled button still takes the press
    // gesture but calls nothing.
    val b = k.pressable { if (enabled) onPress() }
    val padding = 12.dp
    val padding2 = 7.5f.dp
    val e = b.padding(
        horizontal = padding,
        vertical = padding2
    )
    // The caller's modifier is chained last, inside the shadow, background, press area and
    // padding. For example, extra caller padding widens the 12 dp and 7.5 dp inset instead of
    // spacing the button from its neighbours.
    val defaultModifier = e.then(modifier)

    Box(modifier = defaultModifier) {
        val textStyle = ThemeLocals.typography.bodySmallRegular

        Text(
            text = text,
            color = textColor,
            style = textStyle
        )
    }
}
