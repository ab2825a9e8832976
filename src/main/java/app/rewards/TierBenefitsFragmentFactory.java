/*
 * Creates a new RewardsTierBenefitsFragment each time it is invoked.
 */
package app.rewards;

import kotlin.jvm.functions.Function0;

import app.rewards.tierbenefits.RewardsTierBenefitsFragment;

public final class TierBenefitsFragmentFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new RewardsTierBenefitsFragment();
    }
}
