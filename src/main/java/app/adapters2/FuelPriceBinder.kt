/*
 * Finds the fuel icon, fuel name and price views of a fuel price row and registers a
 * FuelPriceUpdater that fills them from the holder's item.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class FuelPriceBinder : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val fuelIconView = holder.findView(R.id.fuel_icon) as ImageView
        val fuelNameTextView = holder.findView(R.id.fuel_name) as TextView
        val priceTextView = holder.findView(R.id.price) as TextView

        holder.bind(
            FuelPriceUpdater(holder, fuelIconView, fuelNameTextView, priceTextView)
        )
    }
}
