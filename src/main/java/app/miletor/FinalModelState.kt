/*
 * State variant that the mode-changing lambdas keep as FinalModelState.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.DisplayMode

class FinalModelState(
    mode: DisplayMode,
    val model: MileTorPresentationModel
) : MileTorState(mode)
