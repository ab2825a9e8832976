/*
 * Turns the desired resume state into the matching display mode and replaces the view model's
 * state with a copy that has that mode and keeps the same presentation model.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.DisplayMode
import hu.jalbenex.core.ui.miletor.MileTorDesiredResumeState
import hu.jalbenex.core.ui.miletor.MileTorViewModel

internal class ApplyResumeStateLambda(
    private val resumeState: MileTorDesiredResumeState,
    private val viewModel: MileTorViewModel
) {
    operator fun invoke() {
        val mode = when (resumeState) {
            MileTorDesiredResumeState.MAP -> DisplayMode.MAP
            MileTorDesiredResumeState.LIST -> DisplayMode.LIST
        }

        val model = viewModel.state
        // A FinalModelState stays final, but any other ModelState, including a plain one, is
        // rebuilt as a SubModelState.
        val updated = when (model) {
            is FinalModelState -> FinalModelState(mode, model.model)
            is ModelState -> SubModelState(mode, model.model)
        }
        viewModel.setState(updated)
    }
}
