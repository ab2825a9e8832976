/*
 * Creates a new RewardsBcmFragment each time it is invoked.
 */
package app.rewards;

import kotlin.jvm.functions.Function0;

import rewards.stickers.RewardsBcmFragment;

public final class StickersFragmentFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new RewardsBcmFragment();
    }
}
