/*
 * Open state variant that holds a mode and a model; SubModelState extends it.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.DisplayMode

open class ModelState(
    mode: DisplayMode,
    val model: MileTorPresentationModel
) : MileTorState(mode)
