package app.survey

import android.widget.CompoundButton
import android.widget.RadioGroup
import hu.jalbenex.core.domain.model.SurveyItem
import hu.jalbenex.core.domain.model.SurveyOption

// One option of a single-select survey item was chosen.
class SingleSelectOptionListener(private val item: SurveyItem, private val binder: SurveyItemBinder) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        item.surveyOptions.forEach { it.selected = it.id == checkedId }
        binder.notifyChanged(scrollTo = false, isModified = true)
    }
}

// An option of a multi-select survey item was ticked or unticked; the last option ("none of these") excludes the others.
class MultiSelectOptionListener(
    private val option: SurveyOption,
    private val lastIndex: Int,
    private val index: Int,
    private val surveyOptions: List<SurveyOption>,
    private val binder: SurveyItemBinder,
    private val item: SurveyItem,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        option.selected = isChecked
        if (index == lastIndex && isChecked) {
            surveyOptions.forEachIndexed { i, other -> if (i != lastIndex) other.selected = false }
        }
        binder.notifyChanged(scrollTo = false, isModified = true)
    }
}
