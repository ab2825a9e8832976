package app.minigame.factories

import S.s0_2
import hu.jalbenex.core.ui.minigame.MinigameFragment

internal class MinigameStateSetter(
    private val fragment: MinigameFragment,
    private val state: s0_2<(() -> Unit)?>,
) : (Any?) -> Unit {

    override fun invoke(block: Any?) {
        state.value = block as () -> Unit
        (fragment.obtainViewModel() as MinigamePresenter).setState(OnlineOnlyResult)
    }
}
