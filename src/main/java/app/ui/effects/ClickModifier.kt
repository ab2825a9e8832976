/*
 * Wraps the foundation clickable so a tap runs onClick with no indication drawn, always enabled,
 * using a newly created interaction source.
 */
package app.ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = MutableInteractionSource(),
        indication = null,
        enabled = true,
        onClick = onClick
    )
