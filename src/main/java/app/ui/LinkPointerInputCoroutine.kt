/*
 * Suspends inside a pointer-input block and detects taps. Each tap position is mapped to a
 * character offset through the latest text layout, and taps made before any layout exists are
 * dropped.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

suspend fun linkPointerInput(
    scope: PointerInputScope,
    textState: MutableState<TextLayoutResult?>,
    onTap: (offset: Int) -> Unit
) = scope.detectTapGestures(
    onTap = { position ->
        textState.value?.let { layoutResult ->
            onTap(layoutResult.getOffsetForPosition(position))
        }
    }
)
