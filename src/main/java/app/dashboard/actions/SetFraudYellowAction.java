/*
 * Sets the dashboard fragment's fraud level to FraudLevel.Yellow when invoked and returns Unit.
 */
package app.dashboard.actions;

import hu.jalbenex.core.data.network.model.customer.FraudLevel;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFraudYellowAction implements Function0 {
    
    public final DashboardFragment fragment;
    
    public SetFraudYellowAction(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke() {
        // The level is passed unchanged to setFraudLevel; clearing it to null happens in
        // DashboardFragmentAction kind 0.
        var level = FraudLevel.Yellow;
        fragment.setFraudLevel(level);
        return Unit.INSTANCE;
    }
}
