package app.ui.button

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType

/**
 * Neutral icon button whose press action is bound to the activity of the current context: it goes back.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    config: IconButtonSizeConfig = IconButtonSizeConfig.SMALL,
) {
    val context = LocalContext.current
    // The press action is remembered per activity
    val onPress = remember(context) { { context.findActivity()?.onBackPressedDispatcher?.onBackPressed(); Unit } }
    IconButton(
        icon = R.drawable.ic_back_button,
        modifier = modifier,
        config = config,
        type = IconButtonType.NEUTRAL,
        enabled = true,
        onPress = onPress,
    )
}

private fun Context.findActivity(): ComponentActivity? {
    var context = this
    while (context !is ComponentActivity && context is ContextWrapper) context = context.baseContext
    return context as? ComponentActivity
}
