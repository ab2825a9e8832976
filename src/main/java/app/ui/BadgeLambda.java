/*
 * Holds the arguments of one HeaderWithIconButton call so that the call can be replayed: invoke
 * passes them back together with the Composer it receives.
 */
package app.ui;

import app.modifier.Modifier;
import app.runtime.BitUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeLambda implements Function2 {
    public final int $changed;
    public final Integer $iconResId;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    public BadgeLambda(String text, Modifier modifier, Integer iconResId, Function0 onClick, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$iconResId = iconResId;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is ignored. The captured flags get bit 0 set before
        // updateChangedFlags, so a captured value of 6 goes in as 7.
        HeaderWithIconButtonKt.HeaderWithIconButton(this.$text, this.$modifier, this.$iconResId, this.$onClick, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
