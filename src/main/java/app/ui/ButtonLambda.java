/*
 * Captures every argument of a PullToRefreshContainer call and replays that call, with the
 * supplied Composer, each time invoke runs.
 */
package app.ui;

import app.content.ComposableContent;
import app.coroutines.CoroutineScope;
import app.modifier.Modifier;
import app.refresh.RefreshState;
import app.runtime.BitUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function2 {
    public final long $indicatorColor;
    public final int $changed;
    /**
     * Declared as Function3, but the constructor only ever assigns a ComposableContent to it. That
     * is what lets invoke cast it back to ComposableContent without failing.
     */
    public final Function3 $content;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final RefreshState $refreshState;
    public final CoroutineScope $scope;

    public ButtonLambda(Function0 onClick, boolean enabled, Modifier modifier, long indicatorColor, RefreshState refreshState, CoroutineScope scope, ComposableContent content, int changed) {
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$indicatorColor = indicatorColor;
        this.$refreshState = refreshState;
        this.$scope = scope;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The changedFlags parameter is not read. The stored flags are sent with bit 0 forced on,
        // so 0 becomes 1 and 4 becomes 5 before updateChangedFlags.
        PullToRefreshContainer.PullToRefreshContainer(this.$onClick, this.$enabled, this.$modifier, this.$indicatorColor, this.$refreshState, this.$scope, (ComposableContent) this.$content, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
