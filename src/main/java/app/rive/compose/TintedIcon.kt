/*
 * Shows a Rive animation from a raw resource named by iconResource, with a fixed tinted drawable
 * in previews and an empty Spacer when the name is null. A remembered flag, shared with
 * RivePlayOnceListener, starts true and is cleared on the first play. While it is true the
 * AndroidView update does nothing; afterwards each recomposition runs onLoad on the view.
 */
package app.rive.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import hu.jalbenex.core.R
import theme.LocalColorTheme

@Composable
public fun TintedIcon(
    iconResource: String?,
    modifier: Modifier = Modifier,
    onLoad: (RiveAnimationView) -> Unit = {
    },
    onPlayedAnimation: (RiveAnimationView) -> Unit = {
    },
    onEvent: (RiveEvent) -> Unit = {
    },
    ) {
    val inspectionMode = LocalInspectionMode.current

    // Previews show a static tinted image instead of the animation
    if (inspectionMode) {
        Image(
            painter = painterResource(id = R.drawable.ic_gender_icon),
            contentDescription = null,
            modifier = modifier,
            colorFilter = ColorFilter.tint(LocalColorTheme.current.iconPrimaryDefault),
        )
    } else if (iconResource == null) {
        Spacer(
            modifier = modifier,
        )
    } else {
        // Survives recomposition, so the listener and the update choice read the same flag, and it
        // is not reset when iconResource changes.
        val played = remember { mutableStateOf(true) }

        // Updates are skipped until the animation has played once
        val afterLoad: (RiveAnimationView) -> Unit = if (played.value) {
            NoOpUpdate
        } else {
            onLoad
        }

        // Keyed on the resource and both callbacks so the factory captures current values;
        // listeners are attached only when the factory actually creates a view.
        val factory = remember(iconResource, onPlayedAnimation, onEvent) {
            { viewContext: Context ->
                RiveAnimationView(viewContext).also { riveView ->
                    riveView.setRiveResource(
                        viewContext.resources.getIdentifier(iconResource, "raw", viewContext.packageName),
                    )
                    riveView.registerListener(RivePlayOnceListener(onPlayedAnimation, riveView, played))
                    riveView.addEventListener(RiveEventCallbackListener(onEvent))
                }
            }
        }

        AndroidView(
            factory = factory,
            modifier = modifier,
            update = afterLoad,
        )
    }
}
