/*
 * Looks up the row's ComposeView once at setup. It registers a binder that sets that view's
 * composition on each bind and forwards the content callback to the card.
 */
package app.adapters2

import hu.jalbenex.core.R
import androidx.compose.ui.platform.ComposeView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import kotlin.Unit

class MinigameDelegateInitializer(
    private val content: Function1<Any?, Unit>,
) : Function1<ItemViewHolder, Unit> {
    override fun invoke(holder: ItemViewHolder) {
        holder.bind(
            ComposeMinigameBinder(
                holder.findViewById<ComposeView>(R.id.dashboard_minigame_card),
                holder,
                content
            )
        )
    }
}
