/*
 * One function object serves two uses, chosen by kind. Kind 0 turns a StationsResponse into
 * station items using the Context in MileTorDependencies. Any other kind prepares a pump list view
 * holder and binds it with PumpItemBinder. What target must be depends on kind, so a mismatched
 * pair fails a cast.
 */
package app.checklocation

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.StationItemMapper
import app.ext.ViewUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import evrelio.PumpItemBinder
import hu.jalbenex.core.domain.model.pap.garrimex.Pump

// Kind 0 maps a station response; any other kind sets up a pump list item.
class StationListAdapterFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return StationItemMapper.toStationItems(
                input as StationsResponse,
                false,
                (target as MileTorDependencies).context
            )
            else -> {
                // Here target must be a one-argument function, handed to PumpItemBinder. The
                // branch returns Unit because only the binding matters.
                val holder = input as AdapterDelegateViewHolder<Pump>
                val layout = holder.findViewById<ConstraintLayout>(2131363487)
                val primaryText = holder.findViewById<TextView>(2131363490)
                val secondaryText = holder.findViewById<TextView>(2131362177)
                val checkBox = holder.findViewById<CheckBox>(2131362382)
                ViewUtils.setOutline(layout)
                @Suppress("UNCHECKED_CAST")
                holder.bind(
                    PumpItemBinder(primaryText, holder, checkBox, layout, secondaryText, target as (Any) -> Unit)
                )
                return Unit
            }
        }
    }
}
