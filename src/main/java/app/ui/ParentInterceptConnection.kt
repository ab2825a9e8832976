/*
 * Nested-scroll connection that, before each scroll, tells the hosting Android view parent whether
 * it may intercept touches, and consumes none of the scroll.
 */
package app.ui

import android.view.ViewParent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ParentInterception(
    val parent: ViewParent
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // El padre no intercepta el gesto mientras el usuario desplaza este contenido.
        val noDelta = available == Offset.Zero

        // A fling or a zero delta passes false, which hands the gesture back to the parent.
        parent.requestDisallowInterceptTouchEvent(
            !noDelta && source == NestedScrollSource.Drag
        )

        return Offset.Zero
    }
}
