/*
 * Reports whether the fragment's view model, cast to MinigamePresenter, currently holds
 * OnlineOnlyResult.
 */
package app.minigame.factories

import hu.jalbenex.core.ui.minigame.MinigameFragment

internal class MinigameStateCheck(
    private val fragment: MinigameFragment,
) : () -> Boolean {

    override fun invoke(): Boolean = (fragment.obtainViewModel() as MinigamePresenter).state == OnlineOnlyResult
}
