/*
 * Wraps a minigame fragment, a state and a flags value so that a two-argument callback can later
 * have the fragment render that state with the composer it is given.
 */
package app.minigame.factories;

import S.N0_2;

import hu.jalbenex.core.ui.minigame.MinigameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinigameContentRenderer implements Function2 {
    public final MinigameFragment fragment;
    public final MinigameState state;
    public final int changed;

    public MinigameContentRenderer(MinigameFragment minigameFragment, MinigameState minigameState, int i) {
        this.fragment = minigameFragment;
        this.state = minigameState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        S.k_2 composer = (S.k_2) obj;
        ((Integer) obj2).intValue();
        // Forces the lowest bit of the stored flags on before N0_2.a, so 4 becomes 5 and 5 stays
        // 5.
        this.fragment.renderScreen(this.state, composer, N0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
