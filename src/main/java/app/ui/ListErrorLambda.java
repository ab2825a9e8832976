/*
 * Rebuilds a ListErrorViewKt.ListErrorView call from its stored error type and modifier, using the
 * Composer given to invoke.
 */
package app.ui;

import app.modifier.Modifier;
import app.runtime.BitUtils;
import app.runtime.Composer;
import hu.jalbenex.core.ui.compose.component.common.ListErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListErrorLambda implements Function2 {
    public final ListErrorType $errorType;
    public final int $changed;
    public final Modifier $modifier;

    public ListErrorLambda(ListErrorType errorType, Modifier modifier, int changed) {
        this.$errorType = errorType;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The stored flags are sent on, not the changedFlags argument, with bit 0 set: a stored 8
        // becomes 9 before updateChangedFlags.
        ListErrorViewKt.ListErrorView(this.$errorType, this.$modifier, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
