/*
 * Shows a service row by writing the item's name into the title view and its icon resource into
 * the image view; holder.item must be a ServiceItem, or the cast throws.
 */
package app.adapters2

import android.widget.ImageView
import android.widget.TextView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.ServiceItem

class ServiceItemBinder(
    private val nameView: TextView,
    private val holder: ItemViewHolder,
    private val iconView: ImageView
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        nameView.text = (holder.item as ServiceItem).serviceName
        iconView.setImageResource((holder.item as ServiceItem).serviceIcon)
    }
}
