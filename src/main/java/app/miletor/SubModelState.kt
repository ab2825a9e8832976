/*
 * ModelState subtype that ApplyResumeStateLambda produces for non-final states.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.DisplayMode

class SubModelState(
    mode: DisplayMode,
    model: MileTorPresentationModel
) : ModelState(mode, model)
