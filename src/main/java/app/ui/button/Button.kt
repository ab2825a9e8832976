/*
 * Draws a design-system text button whose fill, label and icon colours come from the current
 * theme. They are chosen by the button type, the enabled flag, and the press and hover state read
 * from one remembered interaction source. The same source is handed to clickable and hoverable, so
 * each touch or hover updates the collected states, and recomposition recolours the button. The
 * size config picks height, padding, shape and text style. expand stretches the button to full
 * width, and optional start and end icons flank the label.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.button.ButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.ButtonType
import theme.LocalColors
import theme.LocalShapes
import theme.LocalTypography

/**
 * A customizable button component that displays text with support for hover, press, and disabled states.
 */
@Composable
fun Button(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    config: ButtonSizeConfig = ButtonSizeConfig.MEDIUM,
    type: ButtonType = ButtonType.PRIMARY,
    enabled: Boolean = true,
    expand: Boolean = false,
    onClick: () -> Unit,
) {
    // Remembered so the source, and with it a press in progress, survives recomposition. A fresh
    // source on each pass would drop the pressed and hovered states.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    val isHovered = interactionSource.collectIsHoveredAsState().value
    val colors = LocalColors.current
    val shapes = LocalShapes.current
    val typography = LocalTypography.current

    // Only LARGE gets its own shape; SMALL and MEDIUM share shapes.button.
    val shape = if (config == ButtonSizeConfig.LARGE) shapes.buttonLarge else shapes.button

    // Disabled overrides every type and state. Otherwise the branch is picked by ButtonType
    // ordinal, so reordering the enum's constants changes the colours each type gets. Pressed is
    // checked before hovered: a button at ordinal 0 that is both pressed and hovered gets
    // buttonPrimaryPressed.
    val background: Color = if (!enabled) {
        colors.buttonDisabled
    } else when (type.ordinal) {
        0 -> if (isPressed) colors.buttonPrimaryPressed else if (isHovered) colors.buttonPrimaryHover else colors.buttonPrimary
        // Ordinal 1 has no fill in any state; only its text and icon colours react to press and
        // hover.
        1 -> Color.Transparent
        2 -> if (isPressed) colors.buttonSuccessPressed else if (isHovered) colors.buttonSuccessHover else colors.buttonSuccess
        3 -> if (isPressed) colors.buttonTertiaryPressed else if (isHovered) colors.buttonTertiaryHover else colors.buttonTertiary
        4 -> if (isPressed) colors.buttonSecondaryPressed else if (isHovered) colors.buttonSecondaryHover else colors.buttonSecondary
        else -> throw NoWhenBranchMatchedException()
    }

    // Ordinals 0 and 2 keep buttonTextOnFilled in every state. Ordinals 1 and 3 share the
    // buttonText state colours, even though their fills differ, and ordinal 4 has its own
    // secondary set.
    val textColor: Color = if (!enabled) {
        colors.buttonTextDisabled
    } else when (type.ordinal) {
        0, 2 -> colors.buttonTextOnFilled
        1, 3 -> if (isPressed) colors.buttonTextPressed else if (isHovered) colors.buttonTextHover else colors.buttonText
        4 -> if (isPressed) colors.buttonSecondaryTextPressed else if (isHovered) colors.buttonSecondaryTextHover else colors.buttonSecondaryText
        else -> throw NoWhenBranchMatchedException()
    }

    // The icon tint follows the same ordinal grouping as the text colour, with the disabled case
    // again taking precedence.
    val iconColor: Color = if (!enabled) {
        colors.buttonIconDisabled
    } else when (type.ordinal) {
        0, 2 -> colors.buttonIconOnFilled
        1, 3 -> if (isPressed) colors.buttonIconPressed else if (isHovered) colors.buttonIconHover else colors.buttonIcon
        4 -> if (isPressed) colors.buttonSecondaryIconPressed else if (isHovered) colors.buttonSecondaryIconHover else colors.buttonSecondaryIcon
        else -> throw NoWhenBranchMatchedException()
    }

    // This when covers every ButtonSizeConfig constant without an else, so adding a constant stops
    // compilation here until it is given a style.
    val textStyle = when (config) {
        ButtonSizeConfig.SMALL -> typography.buttonSmall
        ButtonSizeConfig.MEDIUM -> typography.buttonMedium
        ButtonSizeConfig.LARGE -> typography.buttonLarge
    }

    // Outer box
    val sized = Modifier.height(config.height)
    // Order matters. The background is drawn in the shape, and clip then confines the ripple-free
    // click area and content to it. indication is null, so the colour changes above are the only
    // press feedback. Padding comes last, so it insets the content but not the tap area.
    Box(
        modifier = modifier
            .then(if (expand) sized.fillMaxWidth() else sized)
            .background(background, shape)
            .clip(shape)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
            .hoverable(interactionSource, enabled)
            .padding(horizontal = config.horizontalPadding, vertical = config.verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Row holding the optional icons and the label
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each icon is drawn only when a resource id is given, tinted with iconColor and kept
            // 8 dp from the label by the row's spacing.
            if (startIcon != null) {
                Icon(painter = painterResource(startIcon), contentDescription = null, tint = iconColor)
            }
            Text(text = text, color = textColor, textAlign = TextAlign.Center, style = textStyle)
            if (endIcon != null) {
                Icon(painter = painterResource(endIcon), contentDescription = null, tint = iconColor)
            }
        }
    }
}
