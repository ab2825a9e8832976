/*
 * Clears the stored dismissal time of the special offers info card by writing null to it in the
 * fragment's app preferences.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import app.data.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DeleteConsentCardFlagAction implements Function0 {
    public final DashboardFragment $this_deleteConsentCardCloseFlag;

    public DeleteConsentCardFlagAction(DashboardFragment dashboardFragment) {
        this.$this_deleteConsentCardCloseFlag = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppPreferences appPreferences = this.$this_deleteConsentCardCloseFlag.getAppPreferences();
        // ConsentDebugMenu lists this write as deleting the consent card closed flag.
        appPreferences.setLastSpecialOffersInfoCardDismissedDateTime(null);
        return Unit.INSTANCE;
    }
}
