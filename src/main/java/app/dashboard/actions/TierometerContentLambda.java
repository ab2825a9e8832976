/*
 * Function2 that re-runs ShowTierometerContent with its captured fragment and tierometer info. It
 * is called with a Composer as the first argument and an Integer as the second.
 */
package app.dashboard.actions;

import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierometerContentLambda implements Function2 {
    /**
     * Flags captured at construction and reused on every invocation.
     */
    public final int $$changed;
    public final DashboardFragment this$0;
    public final TierometerInfo $tierometerInfo;

    public TierometerContentLambda(DashboardFragment dashboardFragment, TierometerInfo tierometerInfo, int i) {
        this.this$0 = dashboardFragment;
        this.$tierometerInfo = tierometerInfo;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before updateChangedFlags, so for example 6 becomes 7.
        this.this$0.ShowTierometerContent(this.$tierometerInfo, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
