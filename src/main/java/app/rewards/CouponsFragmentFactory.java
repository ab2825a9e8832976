/*
 * Creates a new RewardsCouponsFragment each time it is invoked.
 */
package app.rewards;

import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment;

import kotlin.jvm.functions.Function0;

public final class CouponsFragmentFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new RewardsCouponsFragment();
    }
}
