package app.ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Taps without the ripple: the element shows its pressed state itself.

fun Modifier.pressable(onPress: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onPress)
}

fun Modifier.clickableEffect(onClick: () -> Unit): Modifier = pressable(onClick)

fun Modifier.clickableArea(onClick: () -> Unit): Modifier = pressable(onClick)

/** A shadow of [color] blurred by [blur] all around the [shape]. */
fun Modifier.shadowStroke(shape: Shape, color: Color, blur: Dp): Modifier = dropShadow(shape, color, blur, offsetY = 0.dp)
