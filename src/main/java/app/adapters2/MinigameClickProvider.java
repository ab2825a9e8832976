/*
 * No-argument callback that hands the captured minigame to an optional one-argument callback.
 */
package app.adapters2;

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MinigameClickProvider implements Function0 {
    public final Function1 callback;
    public final Minigame minigame;

    public MinigameClickProvider(Function1 function1, Minigame minigame2) {
        this.callback = function1;
        this.minigame = minigame2;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        // A null callback makes the call a no-op, and Unit is returned in both cases.
        if (function1 != null) {
            function1.invoke(this.minigame);
        }
        return Unit.INSTANCE;
    }
}
