/*
 * Prepares a WorkingTimeItem row from its holder. It looks up the weekday, Saturday and Sunday
 * labels and installs a WorkingTimeTextBinder that receives them together with the holder.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.widget.TextView
import hu.jalbenex.core.R

class ThreeTextDelegateInit(
) : (ItemViewHolder<WorkingTimeItem>) -> Unit {

    override fun invoke(adapter: ItemViewHolder<WorkingTimeItem>) {
        val weekdayView: TextView = adapter.findView<TextView>(R.id.labelWorkingTimesWeek)
        val saturdayView: TextView = adapter.findView<TextView>(R.id.labelWorkingTimesSaturday)
        val sundayView: TextView = adapter.findView<TextView>(R.id.labelWorkingTimesSunday)
        adapter.bind(WorkingTimeTextBinder(weekdayView, adapter, saturdayView, sundayView))
    }
}
