package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class AutoSizeText(
    val visibleState: MutableState<Boolean>
) : (ContentDrawScope) -> Unit {

    /**
     * Dibuja el contenido solo si el estado indica que ya es visible.
     * Se asegura de que el texto sea dibujado solo cuando todas las comprobaciones de tamaño han terminado.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        if (visibleState.value) {
            drawScope.drawContent()
        }
    }
}
