/*
 * Marks the customer as not an employee in app preferences, then clears the last customer data
 * change check time.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import app.data.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SetNotEmployeeAction implements Function0 {
    public final DashboardFragment $this_setCustomerAsNotEmployee;

    public SetNotEmployeeAction(DashboardFragment dashboardFragment) {
        this.$this_setCustomerAsNotEmployee = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppPreferences appPreferences = this.$this_setCustomerAsNotEmployee.getAppPreferences();
        Boolean bool = Boolean.FALSE;
        appPreferences.setLastKnownIsEmployeeStatus(bool);
        // Does the same reset as ResetCustomerChangeFlagAction. It runs only after the employee
        // status is written, and the preferences are fetched again instead of reusing the local.
        this.$this_setCustomerAsNotEmployee.getAppPreferences().setLastCustomerDataChangeCheckTime(null);
        return Unit.INSTANCE;
    }
}
