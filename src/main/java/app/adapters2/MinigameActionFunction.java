/*
 * Compose-style callback taking a Composer and an int that redraws a minigame card with the
 * minigame, modifier and callback captured at creation.
 */
package app.adapters2;

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MinigameActionFunction implements Function2 {
    public final Function1 callback;
    public final Minigame minigame;
    /**
     * Stored as received and passed through unchanged to renderMinigameCard.
     */
    public final f0.g_2 navigator;
    public final int position;

    public MinigameActionFunction(Minigame minigame2, f0.g_2 modifier, Function1 function1, int i) {
        this.minigame = minigame2;
        this.navigator = modifier;
        this.callback = function1;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Minigame minigame2 = this.minigame;
        f0.g_2 modifier = this.navigator;
        Function1 function1 = this.callback;
        // The stored value has its lowest bit set and is passed through Compose's
        // updateChangedFlags before being used as the card's change-flags argument.
        int position2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
        // The Composer arrives as the first argument to invoke and is cast here; the card is
        // rendered with the same captured values on every call.
        MinigameCard.INSTANCE.renderMinigameCard(minigame2, modifier, function1, (androidx.compose.runtime.Composer) obj, position2);
        return Unit.INSTANCE;
    }
}
