/*
 * Dispatches on kind to one of three callbacks: mapping a loyalty response to a subscription,
 * finishing a social registration, or rendering one survey question into an item holder's views.
 * On each call, the survey branch rebuilds the option views from the item and chooses radio
 * buttons or check boxes by the item's type. It attaches option listeners and sets the hint and
 * error indicator from how many options are selected against the item's limit.
 */
package app.subscription

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.subscription.holder.ItemViewHolder
import app.common.ToggleSurveyAction
import app.di.formatResource as localizedFormattedString
import app.di.getTranslationByResId as localizedString
import app.authorization.navigation.ActionRegistrationBackToStart
import app.survey.MultiSelectOptionListener
import app.survey.SingleSelectOptionListener
import app.survey.SurveyItemBinder
import clicks.ViewClickBinder
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyItem
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodViewModel

/**
 * Shared callback whose behaviour is chosen by [kind]:
 * 0 maps an updated loyalty member, 1 continues a social registration,
 * anything else binds a survey item.
 */
class SurveyBinder(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = p1 as LoyaltyMemberResponse
                (first as EditSubscriptionPresenter).findSubscription(response, second as String)
            }
            1 -> {
                // The registration data from p1 is placed into a copy of the sign-up DTO from
                // second, and the event carries that copy.
                val dto = p1 as RegisterUserDto
                val viewModel = first as RegistrationMethodViewModel
                viewModel.setState(ActionRegistrationBackToStart)
                viewModel.emitEvent(
                    RegistrationMethodViewModel.CompleteRegistration(
                        (second as IdpSignUpInDto).copy(registerUserData = dto)
                    )
                )
                Unit
            }
            else -> {
                // second must be an ItemViewHolder whose item is a SurveyItem, and first must be
                // the SurveyItemBinder built for that holder.
                val item = (second as ItemViewHolder).item as SurveyItem
                val binder = first as SurveyItemBinder
                binder.titleView.text = item.title
                val toggleIcon = if (item.toggle) 2131231081 else 2131231077
                binder.toggleIcon.setImageResource(toggleIcon)
                val optionsContainer = binder.optionsContainer
                // Options are shown only while the item's toggle flag is set; the icon id above
                // follows the same flag.
                optionsContainer.visibility = if (item.toggle) View.VISIBLE else View.GONE
                ViewClickBinder.bindClick(binder.header, ToggleSurveyAction(item, binder, 1))
                // Clearing first keeps a rebound holder from stacking a second options layout on
                // top of the old one.
                optionsContainer.removeAllViews()
                val errorIndicator = binder.errorIndicator
                val hintView = binder.hintView
                val holder = binder.holder
                when (item) {
                    is SingleSelectSurveyItem -> {
                        LayoutInflater.from(holder.context).inflate(2131558966, optionsContainer, true)
                        // The group is looked up through the holder after inflation, so the id
                        // must resolve to the group inside the layout just added.
                        val radioGroup = holder.findViewById(2131363529) as RadioGroup
                        var checkedId = -1
                        var selectedCount = 0
                        for (option in item.surveyOptions) {
                            val radioButton = LayoutInflater.from(holder.context)
                                .inflate(2131558967, radioGroup, false) as RadioButton
                            radioButton.text = option.value
                            radioButton.id = option.id
                            // With several selected options, checkedId ends as the id of the last
                            // one. With none it stays -1, which makes check clear the group.
                            if (option.selected) {
                                selectedCount++
                                checkedId = option.id
                            }
                            radioGroup.addView(radioButton)
                        }
                        val context = holder.context
                        radioGroup.check(checkedId)
                        // Attached after check, so the programmatic selection above does not reach
                        // SingleSelectOptionListener.
                        radioGroup.setOnCheckedChangeListener(SingleSelectOptionListener(item, binder))
                        // With no selection, the hint text and error indicator are shown.
                        // Otherwise both are hidden and the hint text is left as it was.
                        if (selectedCount == 0) {
                            hintView.text = localizedString(2132020055, context, false)
                            hintView.setTextColor(ContextCompat.getColor(context, 2131101698))
                        }
                        hintView.visibility = if (selectedCount == 0) View.VISIBLE else View.GONE
                        errorIndicator.visibility = if (selectedCount != 0) View.GONE else View.VISIBLE
                    }
                    is MultiSelectSurveyItem -> {
                        LayoutInflater.from(holder.context).inflate(2131558964, optionsContainer, true)
                        val optionsLayout = holder.findViewById(2131362375) as LinearLayout
                        val surveyOptions = item.surveyOptions
                        val lastIndex = surveyOptions.lastIndex
                        // last() throws NoSuchElementException on an empty option list.
                        val lastSelected = surveyOptions.last().selected
                        var selectedCount = 0
                        surveyOptions.forEachIndexed { index, option ->
                            val checkBox = LayoutInflater.from(holder.context)
                                .inflate(2131558965, optionsLayout, false) as CheckBox
                            checkBox.text = option.value
                            checkBox.id = option.id
                            checkBox.isChecked = option.selected
                            if (option.selected) {
                                selectedCount++
                            }
                            // When the last option is selected, every other box is disabled and
                            // the last box stays enabled. For four options with the last one
                            // selected, indices 0 to 2 are disabled and index 3 is enabled.
                            checkBox.isEnabled = index == lastIndex || !lastSelected
                            // Attached after isChecked is set, so the initial state does not fire
                            // the listener.
                            checkBox.setOnCheckedChangeListener(
                                MultiSelectOptionListener(option, lastIndex, index, surveyOptions, binder, item)
                            )
                            optionsLayout.addView(checkBox)
                        }
                        val context = holder.context
                        if (selectedCount == 0) {
                            hintView.text = localizedString(2132020055, context, false)
                            hintView.setTextColor(ContextCompat.getColor(context, 2131101698))
                        } else if (selectedCount > item.maxOptions) {
                            hintView.text = localizedFormattedString(2132020054, context, item.maxOptions)
                            hintView.setTextColor(ContextCompat.getColor(context, 2131101698))
                        } else {
                            hintView.text = localizedFormattedString(2132020054, context, item.maxOptions)
                            hintView.setTextColor(ContextCompat.getColor(context, 2131101700))
                        }
                        // The hint is hidden only for an untoggled item with 1 to maxOptions
                        // selections. With maxOptions 2, three selections show both hint and
                        // error, and one selection on a toggled item shows the hint but hides the
                        // error.
                        hintView.visibility =
                            if (!item.toggle && selectedCount != 0 && selectedCount <= item.maxOptions) View.GONE else View.VISIBLE
                        errorIndicator.visibility =
                            if (selectedCount != 0 && selectedCount <= item.maxOptions) View.GONE else View.VISIBLE
                    }
                }
                Unit
            }
        }
    }
}
