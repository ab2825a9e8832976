/*
 * Draws a round icon-only button. Its fill, icon tint, optional shadow and, for SECONDARY, a
 * border are chosen from theme colours by type and by the press and hover state. That state is
 * collected from one interaction source shared with clickable and hoverable. The icon is drawn at
 * a fixed 24 dp inside padding from the size config. An outer box takes the caller's modifier and
 * wraps the sized, clickable inner box.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType
import theme.ThemeLocals

/** A round button showing [icon], coloured by its [type] and its hover/press state. */
@Composable
fun IconButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    config: IconButtonSizeConfig = IconButtonSizeConfig.MEDIUM,
    type: IconButtonType = IconButtonType.PRIMARY,
    enabled: Boolean = true,
    onPress: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    val isHovered = interactionSource.collectIsHoveredAsState().value
    val colors = ThemeLocals.colors
    val shape = ThemeLocals.shapes.full

    // The fill is picked by IconButtonType ordinal, so reordering the enum changes the colours;
    // pressed is checked before hovered. Ordinals 3 and 4 share the pressed and hovered fills and
    // differ only at rest, where ordinal 4 has no fill.
    val background: Color = when (type.ordinal) {
        0 -> if (isPressed) colors.surfaceFillButtonPrimaryPressed else if (isHovered) colors.surfaceFillButtonPrimaryHover else colors.surfaceFillButtonPrimaryDefault
        1 -> Color.Transparent
        2 -> if (isPressed) colors.surfaceFillButtonSecondaryPressed else if (isHovered) colors.surfaceFillButtonSecondaryHover else colors.surfaceFillButtonSecondaryDefault
        3 -> if (isPressed) colors.backgroundPressed else if (isHovered) colors.backgroundHovered else colors.surfaceFillContainerBackgroundMain01
        4 -> if (isPressed) colors.backgroundPressed else if (isHovered) colors.backgroundHovered else Color.Transparent
        else -> throw NoWhenBranchMatchedException()
    }
    // Ordinals 0 and 2 keep iconOnFill whatever the state; ordinals 1, 3 and 4 tint by press, then
    // hover, then default.
    val iconColor: Color = when (type.ordinal) {
        0, 2 -> colors.iconOnFill
        1, 3, 4 -> if (isPressed) colors.iconPrimaryPressed else if (isHovered) colors.iconPrimaryHover else colors.iconDefault
        else -> throw NoWhenBranchMatchedException()
    }

    // NEUTRAL always gets a shadow, SUBTLE gets one only while pressed or hovered, and every other
    // type gets none. For SUBTLE at rest, the check is true and true, so it takes the plain
    // Modifier; once pressed, the inner check is false and the shadow applies.
    val shadowed = if (type != IconButtonType.NEUTRAL && (type != IconButtonType.SUBTLE || !isPressed && !isHovered)) {
        Modifier
    } else {
        // The theme's neutral shadow colour at 24% alpha is used for both the ambient and the spot
        // shadow.
        val shadowColor = colors.surfaceFillContainerShadowNeutral.copy(alpha = 0.24f)
        Modifier.shadow(8.dp, shape, ambientColor = shadowColor, spotColor = shadowColor)
    }
    // The shadow sits first in the chain, so it draws beneath the sized, filled circle. The fill
    // is drawn before clip, which then confines the click area and content to the circle.
    var bg = shadowed.size(config.size).background(background, shape).clip(shape)
    // Only SECONDARY gets a 1 dp border, tinted by press, then hover, then the default border
    // colour.
    if (type == IconButtonType.SECONDARY) {
        val border = if (isPressed) colors.surfaceStrokeButtonSecondaryPressed else if (isHovered) colors.surfaceStrokeButtonSecondaryHover else colors.borderDefault
        bg = bg.border(1.dp, border, shape)
    }
    // The caller's modifier goes on the outer box, so caller padding or placement wraps the button
    // without changing its own config size.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(
            modifier = bg
                .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onPress)
                .hoverable(interactionSource, enabled)
                .padding(config.padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon is always 24 dp whatever the config; the config changes only the outer size
            // and padding. Every icon button gets the same content description string.
            Image(
                painter = painterResource(icon),
                contentDescription = "buttonIcon",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconColor),
            )
        }
    }
}
