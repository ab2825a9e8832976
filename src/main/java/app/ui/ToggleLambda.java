/*
 * Replays a TextButton call with its captured text, click handler, enabled state and modifier
 * whenever invoke is called with a Composer.
 */
package app.ui;

import app.modifier.Modifier;
import app.runtime.BitUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    public ToggleLambda(String text, Function0 onClick, boolean enabled, Modifier modifier, int changed) {
        this.$text = text;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is not read. The captured $changed is sent with bit 0 set, so
        // 0 becomes 1, and is then run through updateChangedFlags.
        TextButton.TextButton(this.$text, this.$onClick, this.$enabled, this.$modifier, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
