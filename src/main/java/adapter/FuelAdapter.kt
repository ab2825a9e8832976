package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.FuelPriceItem

/** The fuel prices of a station: one row a fuel, with its icon, its name and its price (empty while unknown). */
class FuelAdapter : RecyclerView.Adapter<FuelAdapter.FuelViewHolder>() {

    var items: List<FuelPriceItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelViewHolder =
        FuelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_station_fuel_price, parent, false))

    override fun onBindViewHolder(holder: FuelViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.fuelIcon)
        holder.name.text = item.fuelName
        holder.price.text = item.price.orEmpty()
    }

    class FuelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.fuel_price_icon)
        val name: TextView = view.findViewById(R.id.fuel_price_name)
        val price: TextView = view.findViewById(R.id.fuel_price_value)
    }
}
