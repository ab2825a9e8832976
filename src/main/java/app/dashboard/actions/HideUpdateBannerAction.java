/*
 * Variant 0 hides the update banner through a dashboard fragment's activity host. Any other
 * variant runs a wrapped Function0.
 */
package app.dashboard.actions;

import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import app.di.ActivityHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideUpdateBannerAction implements Function0 {
    public final int variant;
    public final Object $this_setVisibleAndApply;

    public HideUpdateBannerAction(Object obj, int i) {
        this.variant = i;
        this.$this_setVisibleAndApply = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.$this_setVisibleAndApply;
        switch (i) {
            case 0:
                MainActivity mainActivity = ((DashboardFragment) obj).getMainActivity();
                // If either the main activity or its activity host is null, nothing is hidden, and
                // invoke still returns Unit.
                if (mainActivity != null) {
                    ActivityHost activityHost = mainActivity.getActivityHost();
                    if (activityHost != null) {
                        activityHost.setUpdateBannerVisible(false);
                    }
                }
                break;
            default:
                ((Function0) obj).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
