/*
 * Creates a new RewardsUiFragment on each invocation, and holds the RewardsPagerAdapter it was
 * constructed with.
 */
package app.rewards;

import kotlin.jvm.functions.Function0;

import rewardsui.RewardsUiFragment;

public final class RewardsUiFragmentFactory implements Function0 {

    public final RewardsPagerAdapter adapter;

    public RewardsUiFragmentFactory(RewardsPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return new RewardsUiFragment();
    }
}
