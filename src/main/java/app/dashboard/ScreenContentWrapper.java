/*
 * Lets Compose call CouponsSection again with the values captured at construction: the visibility
 * tracker, the wrapped items, the tracker view model, both click handlers and the original change
 * flags. Of the two arguments to invoke, only the composer is used; the integer argument is
 * unboxed and dropped.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;

import app.analytics2.HitBoxTracker;
import app.dashboard.actions.CouponClickHandler;
import app.dashboard.actions.DashboardRewardsOpenAction;

import hitbox.HitBoxVisibilityTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {

    public final int $$changed;

    public final Function2 $onCouponClicked;

    public final Function0 $onRewardsOpenAction;

    public final HitBoxTracker $viewModel;

    public final List $wrappedItems;

    public final HitBoxVisibilityTracker $state;

    /**
     * The parameter types are narrower than the Function fields they fill, so the casts back to
     * CouponClickHandler and DashboardRewardsOpenAction in invoke cannot fail.
     */
    public ScreenContentWrapper(HitBoxVisibilityTracker state, List wrappedItems, HitBoxTracker viewModel, CouponClickHandler onCouponClicked, DashboardRewardsOpenAction onRewardsOpenAction, int changed) {
        this.$state = state;
        this.$wrappedItems = wrappedItems;
        this.$viewModel = viewModel;
        this.$onCouponClicked = onCouponClicked;
        this.$onRewardsOpenAction = onRewardsOpenAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set and pass through updateChangedFlags before
        // they reach CouponsSection. The field itself keeps its original value for later calls.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CouponClickHandler onCouponClicked = (CouponClickHandler) this.$onCouponClicked;
        DashboardRewardsOpenAction onRewardsOpenAction = (DashboardRewardsOpenAction) this.$onRewardsOpenAction;
        CouponsSectionKt.CouponsSection(this.$state, this.$wrappedItems, this.$viewModel, onCouponClicked, onRewardsOpenAction, composer, changed);
        return Unit.INSTANCE;
    }
}
