/*
 * Shows the holder's current FuelPriceItem: its icon, its name and its preformatted price text.
 */
package app.adapters2

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.FuelPriceItem

class FuelPriceUpdater(
    private val holder: ItemViewHolder,
    private val fuelIconView: ImageView,
    private val fuelNameTextView: TextView,
    private val priceTextView: TextView
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val item = holder.tItem<FuelPriceItem>()
        
        fuelIconView.setImageResource(item.fuelIcon)
        // A fuelIcon of 0 is treated as having no icon, so the icon view is hidden.
        fuelIconView.isVisible = item.fuelIcon != 0
        fuelNameTextView.text = item.fuelName
        priceTextView.text = item.price
    }
}
