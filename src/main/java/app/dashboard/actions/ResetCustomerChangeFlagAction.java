/*
 * Clears the stored time of the last customer data change check in the fragment's app preferences.
 * ConsentDebugMenu labels this as checking customer data on the next start.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import app.data.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ResetCustomerChangeFlagAction implements Function0 {
    public final DashboardFragment $this_resetCustomerChangeFlag;

    public ResetCustomerChangeFlagAction(DashboardFragment dashboardFragment) {
        this.$this_resetCustomerChangeFlag = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppPreferences appPreferences = this.$this_resetCustomerChangeFlag.getAppPreferences();
        // SetNotEmployeeAction makes this same reset after changing the employee status.
        appPreferences.setLastCustomerDataChangeCheckTime(null);
        return Unit.INSTANCE;
    }
}
