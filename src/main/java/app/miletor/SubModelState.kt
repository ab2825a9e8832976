package app.miletor

import hu.jalbenex.core.ui.miletor.DisplayMode

internal class SubModelState(
    mode: DisplayMode,
    model: MileTorPresentationModel
) : ModelState(mode, model)
