/*
 * No-argument callback that moves the minigame fragment's presenter into the
 * PatchChannelResultMapper state when invoked.
 */
package app.minigame.factories;

import hu.jalbenex.core.ui.minigame.MinigameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinigameResetAction implements Function0 {
    /**
     * Its view model is read on each invoke and must be a MinigamePresenter, else the cast throws
     * ClassCastException.
     */
    public final MinigameFragment fragment;

    public MinigameResetAction(MinigameFragment minigameFragment) {
        this.fragment = minigameFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((MinigamePresenter) this.fragment.getViewModel()).setState(PatchChannelResultMapper.INSTANCE);
        return Unit.INSTANCE;
    }
}
