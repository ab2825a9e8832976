/*
 * Rebuilds a question's views in code each time it is shown: the title, then one radio group or a
 * column of check boxes. Every change the user makes writes the selected flags back into the
 * item's options. The listener is then told the row's position, isLast and true.
 */
package surveyitems

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyItem

// One survey question with its options: radio buttons for a single choice, check boxes for several.
class SurveyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun showSurveyItem(item: SurveyItem, isLast: Boolean, listener: SurveyItemChangeListener) {
        // Drops the previous item's views, so a repeated call does not stack them.
        removeAllViews()
        // The position is read when a change happens rather than now, so it matches the list at
        // that moment; outside a RecyclerView it is 0.
        val position = { (parent as? androidx.recyclerview.widget.RecyclerView)?.getChildAdapterPosition(this@SurveyItemView) ?: 0 }
        addView(TextView(context).apply { text = item.title })
        when (item) {
            is SingleSelectSurveyItem -> {
                val group = RadioGroup(context)
                item.surveyOptions.forEach { option ->
                    group.addView(RadioButton(context).apply {
                        // The button id is the option id, so the checked id in the listener maps
                        // back to its option.
                        id = option.id
                        text = option.value
                        isChecked = option.selected
                    })
                }
                // Set after the buttons take their state from the model, so building the group
                // reports no change.
                group.setOnCheckedChangeListener { _, checkedId ->
                    item.surveyOptions.forEach { it.selected = it.id == checkedId }
                    listener.onSurveyItemChanged(position(), isLast, true)
                }
                addView(group)
            }
            is MultiSelectSurveyItem -> item.surveyOptions.forEach { option ->
                addView(CheckBox(context).apply {
                    text = option.value
                    isChecked = option.selected
                    setOnCheckedChangeListener { _, checked ->
                        option.selected = checked
                        listener.onSurveyItemChanged(position(), isLast, true)
                    }
                })
            }
        }
    }
}
