package app.ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = null,
        indication = null,
        enabled = true,
        onClick = onClick
    )
