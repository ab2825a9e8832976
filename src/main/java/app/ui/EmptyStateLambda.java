/*
 * Replays a CollapseSavingsKt.EmptyState call with its captured text and modifier, under whatever
 * Composer invoke is given.
 */
package app.ui;

import app.modifier.Modifier;
import app.runtime.BitUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateLambda implements Function2 {
    public final int $changed;
    public final Modifier $modifier;
    public final String $text;

    public EmptyStateLambda(String text, Modifier modifier, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Only the captured flags are used, with bit 0 set, so a stored 2 is passed as 3; the
        // changedFlags argument given to invoke is ignored.
        CollapseSavingsKt.EmptyState(this.$text, this.$modifier, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
