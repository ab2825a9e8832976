/*
 * On each bind, sets the row's ComposeView content to a MinigameComposable built from this holder
 * and the content callback. The bind payload list is ignored.
 */
package app.adapters2

import androidx.compose.ui.platform.ComposeView
import app.compose.ComposableContent
import compose.ComposeViewSetup
import app.adapters.AnyItemViewHolder as ItemViewHolder
import kotlin.Unit

class ComposeMinigameBinder(
    private val composeView: ComposeView,
    private val holder: ItemViewHolder,
    private val content: Function1<Any?, Unit>
) : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) {
        // The whole composition content is set again on every bind. The composable reads the
        // holder's item when it runs.
        ComposeViewSetup.setComposeContent(
            composeView,
            ComposableContent(799378347, true, MinigameComposable(holder, content))
        )
    }
}
