/*
 * Saves the received block into the shared callback state and then puts the presenter in
 * OnlineOnlyResult, the state in which MinigameActionHandler invokes it.
 */
package app.minigame.factories

import androidx.compose.runtime.MutableState
import hu.jalbenex.core.ui.minigame.MinigameFragment

internal class MinigameStateSetter(
    private val fragment: MinigameFragment,
    private val state: MutableState<(() -> Unit)?>,
) : (Any?) -> Unit {

    override fun invoke(block: Any?) {
        // A null or non-function argument throws here, before the state changes.
        state.value = block as () -> Unit
        (fragment.obtainViewModel() as MinigamePresenter).setState(OnlineOnlyResult)
    }
}
