package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class ExistingTextElement(
    val onResult: (TextLayoutResult) -> Unit,
    val fontSizeState: MutableState<TextStyle>,
    val readyState: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {

    /**
     * Callback que se ejecuta cuando Compose calcula el layout del texto.
     * Si el texto se desborda, reduce el tamaño de fuente en proporción al espacio disponible;
     * si no, lo marca como listo para dibujar.
     */
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val layout = textLayoutResult

        if (layout.hasVisualOverflow) {

            val textHeight = layout.size.height
            val textWidth = layout.size.width
            val scale = if (layout.multiParagraph.height > textHeight) textHeight / layout.multiParagraph.height
                else textWidth / layout.multiParagraph.intrinsics.maxIntrinsicWidth

            fontSizeState.value = fontSizeState.value.copy(
                fontSize = fontSizeState.value.fontSize * scale
            )
        } else {
            readyState.value = true
        }

        onResult(layout)
    }
}
