/*
 * A layout callback that first stores each new TextLayoutResult in the shared state used for
 * tap-to-offset mapping, then forwards it to the caller's callback.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextStateUpdater(
    private val state: MutableState<TextLayoutResult?>,
    private val onChange: (TextLayoutResult) -> Unit
) : (TextLayoutResult) -> Unit {

    override fun invoke(value: TextLayoutResult) {
        state.value = value
        onChange(value)
    }
}
