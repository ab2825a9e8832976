/*
 * Copies a station's weekday, Saturday and Sunday working time texts from the holder's
 * StationInfoWorkingTime item into three text views on each bind.
 */
package app.adapters2

import android.widget.TextView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.StationInfoWorkingTime
import kotlin.Unit

class WorkingTimeTextBinder(
    private val weekdayView: TextView,
    private val holder: ItemViewHolder,
    private val saturdayView: TextView,
    private val sundayView: TextView
) : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) {
        // Each line reads and casts the item again. The cast throws if the holder holds another
        // type.
        weekdayView.text = (holder.getItem() as StationInfoWorkingTime).weekday
        saturdayView.text = (holder.getItem() as StationInfoWorkingTime).saturday
        sundayView.text = (holder.getItem() as StationInfoWorkingTime).sunday
    }
}
