/*
 * Re-enters the dashboard's composable rendering when Compose restarts a recompose scope. It
 * carries the fragment, flag, callback and changed bits captured at creation, and forwards them to
 * renderDashboard with the current Composer.
 */
package app.dashboard.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardComposeContent implements Function2 {
    
    public final DashboardFragment fragment;
    public final Boolean flag;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> state;
    public final int changedBits;
    
    public DashboardComposeContent(DashboardFragment fragment, Boolean flag, kotlin.jvm.functions.Function0<kotlin.Unit> state, int changedBits) { this.fragment = fragment; this.flag = flag; this.state = state; this.changedBits = changedBits; }

    @Override
    public final Object invoke(java.lang.Object p1, java.lang.Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Sets the lowest bit of the captured changed mask and passes it through
        // updateChangedFlags; the result becomes the changed argument for this rerun.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Boolean counter = flag;
        kotlin.jvm.functions.Function0<kotlin.Unit> onBack = state;
        fragment.renderDashboard(counter, onBack, composer, newChanged);
        return Unit.INSTANCE;
    }
}
