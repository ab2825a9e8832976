package app.common

import android.view.View
import app.survey.SurveyItemBinder
import hu.jalbenex.core.domain.model.SurveyItem

/**
 * A tap on a survey question's header: opens or closes its options ([mode] 1: the survey list's items),
 * turning the toggle icon with it.
 */
class ToggleSurveyAction(
    private val item: SurveyItem,
    private val binder: SurveyItemBinder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.toggle = !item.toggle
        binder.toggleIcon.setImageResource(if (item.toggle) 2131231081 else 2131231077)
        binder.optionsContainer.visibility = if (item.toggle) View.VISIBLE else View.GONE
    }
}
