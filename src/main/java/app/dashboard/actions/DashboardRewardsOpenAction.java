/*
 * Opens the rewards screen at the coupons start destination, passing a RewardsData argument in a
 * Bundle under the key rewardsData.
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

public final class DashboardRewardsOpenAction implements Function0 {
    
    public final DashboardFragment fragment;
    
    public DashboardRewardsOpenAction(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke() {
        var f = fragment;
        var data = new RewardsData(null, null, null, "START_DESTINATION_COUPONS", -1);
        var args = new Bundle();
        // Chooses the Bundle method by the type of RewardsData: Parcelable is checked first, then
        // Serializable; if it is neither, the bundle is passed on without rewardsData.
        if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
            args.putParcelable("rewardsData", (Parcelable) (Object) data);
        } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
            args.putSerializable("rewardsData", (Serializable) (Object) data);
        }
        FragmentExtKt.openScreen(f, R.id.rewardsFragment, false, args, 2);
        return Unit.INSTANCE;
    }
}
