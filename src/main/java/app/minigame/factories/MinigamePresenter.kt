/*
 * View model for the minigame. It starts in InitialState and holds two flags that
 * runMinigameResult reads and sets.
 */
package app.minigame.factories

import app.data.AppPreferences
import mvi.BaseViewModel

internal class MinigamePresenter(
    internal val minigamePresenter: MinigameInteractor,
    internal val persistentDataSource: AppPreferences,
) : BaseViewModel<MinigameState>(InitialState) {

    internal var resumeRequested: Boolean = false

    internal var loaded: Boolean = false
}
