/*
 * Handles the save click. It first stores the list's scroll state in the fragment. Then, only
 * while the view model is in EditingState, it checks the selections and either launches an
 * exclusive save coroutine or emits LoadFailedEvent. In any other state the click only stores the
 * scroll position.
 */
package app.survey

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyOption
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment
import hu.jalbenex.core.ui.profile.survey.SurveyEditViewModel
import hu.jalbenex.core.ui.profile.survey.SurveySaveCoroutine
import mvi.launchExclusive

class SurveySaveClickListener(
    private val fragment: SurveyEditFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.recyclerViewState = fragment.recyclerViewLayoutManager.onSaveInstanceState() as LinearLayoutManager.SavedState

        val vm = fragment.viewModel
        val state = vm.state
        if (state is EditingState) {
            // Every item needs at least one selected option, multi-select items at most maxOptions
            val items = state.data.surveyItems
            // A null item list counts as valid. For example, a multi-select item with maxOptions 3
            // fails with 4 selected, and so does any single-select item with 0 selected.
            val allValid = items == null || items.all {
                val selected = it.surveyOptions.filter(SurveyOption::selected).size
                when (it) {
                    is MultiSelectSurveyItem -> selected in 1..it.maxOptions
                    is SingleSelectSurveyItem -> selected != 0
                }
            }

            if (allValid) {
                vm.launchExclusive(SurveySaveCoroutine(vm, state.data, null))
            } else {
                vm.emitEvent(SurveyEditViewModel.LoadFailedEvent)
            }
        }
    }
}
