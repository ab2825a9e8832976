/*
 * Sets the dashboard fragment's fraud level to FraudLevel.Red when invoked and returns Unit, as a
 * Kotlin no-argument function.
 */
package app.dashboard.actions;

import hu.jalbenex.core.data.network.model.customer.FraudLevel;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFraudRedAction implements Function0 {
    
    public final DashboardFragment fragment;
    
    public SetFraudRedAction(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke() {
        // Pairs with SetFraudYellowAction, which sets Yellow; DashboardFragmentAction kind 0
        // clears the level to null.
        var level = FraudLevel.Red;
        fragment.setFraudLevel(level);
        return Unit.INSTANCE;
    }
}
