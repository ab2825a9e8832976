/*
 * Reads the holder's item when the row is tapped, not when the listener is built, so a recycled
 * row passes its current BadgeItem to the navigator. A non-BadgeItem item fails the cast.
 */
package badge.ui

import android.view.View
import app.badges.BadgeDetailNavigator
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.loyalty.BadgeItem

// A tap on a badge: opens its details.
internal class RiveScreenParams(
    private val onClick: BadgeDetailNavigator,
    private val scope: ItemViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(scope.item as BadgeItem)
    }
}
