package app.survey

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R

// The views of one survey item row: a header that folds the options in and out, the options, and a hint.
class SurveyItemBinder(
    private val viewHolder: ItemViewHolder<*>,
    val items: List<*>,
    val listener: SurveyListener,
) {
    val holder: View = viewHolder.itemView
    val header: View = holder.findViewById(R.id.header)
    val titleView: TextView = holder.findViewById(R.id.title)
    val toggleIcon: ImageView = holder.findViewById(R.id.toggle_icon)
    val optionsContainer: ViewGroup = holder.findViewById(R.id.options_container)
    val errorIndicator: View = holder.findViewById(R.id.error_indicator)
    val hintView: TextView = holder.findViewById(R.id.hint)

    val position: Int get() = viewHolder.bindingAdapterPosition

    fun notifyChanged(scrollTo: Boolean, isModified: Boolean) = listener.onSurveyItemChanged(position, scrollTo, isModified)
}
