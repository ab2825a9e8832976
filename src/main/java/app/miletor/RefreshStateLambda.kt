/*
 * Flips the display mode with toggle and keeps the presentation model.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.MileTorViewModel

internal class RefreshStateLambda(private val viewModel: MileTorViewModel) {
    operator fun invoke() {
        // A SubModelState matches the ModelState branch and comes back as a plain ModelState.
        val updated = when (val cur = viewModel.state) {
            is FinalModelState -> FinalModelState(cur.mode.toggle(), cur.model)
            is ModelState -> ModelState(cur.mode.toggle(), cur.model)
        }
        viewModel.setState(updated)
    }
}
