/*
 * Records that the minigame should resume and switches the presenter to the
 * PatchConsentsResultMapper state only when its loaded flag is set.
 */
package app.minigame.factories;

import hu.jalbenex.core.ui.minigame.MinigameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinigameResumeAction implements Function0 {
    public final MinigameFragment fragment;

    public MinigameResumeAction(MinigameFragment minigameFragment) {
        this.fragment = minigameFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MinigamePresenter minigamePresenter = (MinigamePresenter) this.fragment.getViewModel();
        // Set before the check, so the request stays recorded even when loaded is still false and
        // the state is left as it was.
        minigamePresenter.resumeRequested = true;
        if (minigamePresenter.loaded) {
            minigamePresenter.setState(PatchConsentsResultMapper.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
