/*
 * Compose body for a minigame row. It reads the holder's MinigameData and renders its minigame
 * card with padding, passing the content callback through. It calls the Composer directly,
 * wrapping the card in a replaceable group and skipping to the group end when the existing check
 * allows it.
 */
package app.adapters2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import kotlin.Unit
import kotlin.jvm.functions.Function2

class MinigameComposable(
    private val holder: ItemViewHolder,
    private val content: Function1<Any?, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer allows skipping
        if (((changed and 3).equals(2) && composer.skipping).not()) {
            // The item is read during composition, so it reflects whatever the holder holds when
            // this body runs. The cast throws if the item is not MinigameData.
            val item = holder.getItem() as MinigameData
            composer.startReplaceableGroup(-1883961383)
            // The card gets 16dp start and end padding and 24dp top padding, with no bottom
            // padding.
            MinigameCard.renderMinigameCard(
                item.minigame,
                Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                content,
                composer,
                0
            )
            // The end call must pair with the start call above, so the group stays balanced for
            // the Composer.
            composer.endReplaceableGroup()
        } else
            composer.skipToGroupEnd()
    }
}
