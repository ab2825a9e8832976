/*
 * Handles a boolean answer about stored offline loyalty data: the stored entry is dropped and the
 * presenter's state reset, and on true the given minigame's result work is launched as well.
 */
package app.minigame.factories;

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame;
import hu.jalbenex.core.ui.minigame.MinigameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinigameOfflineDataHandler implements Function1 {
    public final MinigameFragment fragment;
    public final Minigame minigame;

    public MinigameOfflineDataHandler(MinigameFragment minigameFragment, Minigame minigame) {
        this.fragment = minigameFragment;
        this.minigame = minigame;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MinigamePresenter minigamePresenter = (MinigamePresenter) this.fragment.getViewModel();
        // Removal and state reset run before the flag is checked, so they happen on both true and
        // false.
        minigamePresenter.persistentDataSource.remove("KEY_LOYALTY_OFFLINE_DATA_v4");
        minigamePresenter.setState(MileTorViewModel.INSTANCE);
        if (booleanValue) {
            Minigame minigame = this.minigame;
            // A null minigame means nothing is launched, even on true.
            if (minigame != null) {
                MinigamePresenter minigamePresenter2 = (MinigamePresenter) this.fragment.getViewModel();
                minigamePresenter2.launch(new MinigameResultCoroutine(minigamePresenter2, minigame, null));
            }
        }
        return Unit.INSTANCE;
    }
}
