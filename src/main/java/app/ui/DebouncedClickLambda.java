/*
 * Forwards a click only when enough time has passed since the last forwarded click, and records
 * that time on the shared RateTheAppHandler. A suppressed click instead launches a
 * RefreshCoroutine on the given scope.
 */
package app.ui;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.refresh.RefreshState;
import app.runtime.RateTheAppHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickLambda implements Function0 {
    public final long $debounceTime;
    public final RefreshState $refreshState;
    public final RateTheAppHandler $rateTheAppHandler;
    public final CoroutineScope $scope;
    public final Function0 $onClick;

    public DebouncedClickLambda(long debounceTime, Function0 onClick, CoroutineScope scope, RateTheAppHandler rateTheAppHandler, RefreshState refreshState) {
        this.$debounceTime = debounceTime;
        this.$onClick = onClick;
        this.$scope = scope;
        this.$rateTheAppHandler = rateTheAppHandler;
        this.$refreshState = refreshState;
    }

    @Override
    public final Object invoke() {
        // lastClickTime changes only after a forwarded click, so the window is measured from that
        // click and suppressed clicks do not extend it.
        long elapsed = System.currentTimeMillis() - this.$rateTheAppHandler.getLastClickTime();
        long debounceTime = this.$debounceTime;
        // Within the debounce interval the click is not forwarded
        if (elapsed <= debounceTime && debounceTime != 0L) {
            CoroutineBuilders.launch$default(this.$scope, null, null, new RefreshCoroutine(this.$refreshState, null), 3);
        } else {
            this.$onClick.invoke();
            // The time is read after onClick returns, so a slow handler pushes the next allowed
            // click further out.
            this.$rateTheAppHandler.setLastClickTime(System.currentTimeMillis());
        }
        return Unit.INSTANCE;
    }
}
