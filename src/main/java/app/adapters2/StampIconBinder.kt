/*
 * Binds one punch card stamp icon. It hides pending stamps, loads the icon with the stamp type's
 * icon as fallback, and gives the icon a random tilt.
 */
package app.adapters2

import android.view.View
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.Punchcard
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import kotlin.Unit
import kotlin.random.Random

class StampIconBinder(
    private val iconView: IconWithLoadingAndFallbackView,
    private val holder: ItemViewHolder,
    private val iconUrl: String?,
    private val random: Random
) : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) {
        // Pending stamps use GONE, so they are hidden and take up no layout space.
        iconView.visibility = if ((holder.getItem() as Punchcard.Stamp).pending) View.GONE else View.VISIBLE
        // iconUrl is fixed per binder, not read from the item. Only the fallback depends on the
        // stamp's type.
        iconView.loadImage(iconUrl, (holder.getItem() as Punchcard.Stamp).type.icon, 1000)
        // The upper bound of nextInt is exclusive, so the tilt is a whole degree from -45 to 44.
        // Binding the same stamp again gives a new angle.
        iconView.rotation = random.nextInt(-45, 45).toFloat()
    }
}
