/*
 * Function0 that moves the rewards view model into a shimmer loading state, carrying over the
 * current pager data, unless a swipe refresh is already showing progress.
 */
package app.rewards;

import hu.jalbenex.core.ui.rewards.RewardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardsStateCheck implements Function0 {

    public final RewardsViewModel viewModel;

    public RewardsStateCheck(RewardsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        RewardsViewModel viewModel = this.viewModel;
        // A running swipe refresh already shows progress, so no shimmer then
        if (!((RewardsViewState) viewModel.getState() instanceof SwipeRefreshLoading)) {
            viewModel.setState(new ShimmerLoading(viewModel.getPagerData()));
        }
        // Unit is returned so the object fits a Kotlin lambda that returns nothing.
        return Unit.INSTANCE;
    }
}
