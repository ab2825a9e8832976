/*
 * Opens the rewards screen from the dashboard. It passes a RewardsData whose start destination
 * string is START_DESTINATION_CHALLENGES, stored in the bundle under rewardsData.
 */
package app.dashboard.actions;

import android.os.Bundle;
import android.os.Parcelable;

import app.ext.FragmentExtKt;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.rewards.RewardsData;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenRewardsAction implements Function0 {
    public final DashboardFragment $this_openRewards;

    public OpenRewardsAction(DashboardFragment dashboardFragment) {
        this.$this_openRewards = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.$this_openRewards;
        RewardsData rewardsData = new RewardsData(null, null, null, "START_DESTINATION_CHALLENGES", -1);
        Bundle bundle = new Bundle();
        // Picks the bundle method by checking the class at run time, trying Parcelable first and
        // then Serializable. If RewardsData were neither, the bundle would be sent without a
        // rewardsData entry.
        if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
            bundle.putParcelable("rewardsData", (Parcelable) (Object) rewardsData);
        } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
            bundle.putSerializable("rewardsData", (Serializable) (Object) rewardsData);
        }
        FragmentExtKt.openScreen(dashboardFragment, R.id.rewardsFragment, false, bundle, 2);
        return Unit.INSTANCE;
    }
}
