package effects

import android.graphics.Rect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.effects.DismissOnScrollModifier
import app.ui.effects.VisibilityTracker
import java.util.UUID

/** Reports (through [onVisibilityChanged]) when the element comes into or leaves the [bounds] of the window. */
fun Modifier.visibilityTracker(onVisibilityChanged: (id: UUID, visible: Boolean) -> Unit, bounds: Rect?): Modifier =
    composed { VisibilityTracker(onVisibilityChanged, bounds).invoke(this) }

/** Runs [onScroll] once a scroll of the content under this element settles. */
fun Modifier.dismissOnScroll(onScroll: () -> Unit): Modifier =
    composed { DismissOnScrollModifier(onScroll).invoke(this) }
