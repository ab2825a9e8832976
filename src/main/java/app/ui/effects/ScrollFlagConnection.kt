/*
 * Nested scroll connection that only observes scrolling and never consumes any. It clears the
 * shared flag when a scroll or fling starts and sets it again once a fling ends.
 */
package app.ui.effects

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class ScrollFlagConnection(
    val scrolling: MutableState<Boolean>
) : NestedScrollConnection {
    /**
     * A fling begins, so scrolling is active again even if the drag had ended.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        scrolling.value = false
        return super.onPreFling(available)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        scrolling.value = true
        return super.onPostFling(consumed, available)
    }

    /**
     * Returning Offset.Zero leaves all of the scroll delta to the scrollable content.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        scrolling.value = false
        return Offset.Zero
    }
}
