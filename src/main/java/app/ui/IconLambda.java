/*
 * Re-issues one ArrowButton call from stored arguments each time invoke is called with a Composer.
 */
package app.ui;

import app.modifier.Modifier;
import app.runtime.BitUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int $changed;
    /**
     * Passed to ArrowButton as stored. Unlike $changed, it gets no bit set and does not go through
     * updateChangedFlags.
     */
    public final int $defaultFlags;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $tint;
    public final String $text;

    public IconLambda(String text, Function0 onClick, Modifier modifier, int tint, int changed, int defaultFlags) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$tint = tint;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument of invoke is not used. With a $changed of 2, the value given
        // to updateChangedFlags is 3.
        ArrowButton.ArrowButton(this.$text, this.$onClick, this.$modifier, this.$tint, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
