/*
 * Calls the fragment's LoyaltyContent again with the loyalty data and modifier captured at
 * construction, using the first invoke argument cast to k_2. The integer second argument is
 * unboxed and ignored. The stored flags get their lowest bit set and pass through N0_2.a before
 * being handed on, while the field keeps its original value, so each later call starts from the
 * same flags.
 */
package app.ui.rewards;

import S.N0_2;
import S.k_2;

import hu.jalbenex.core.domain.model.LoyaltyData;
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.a_2;

public final class CouponsContentWrapper implements Function2 {

    public final int $$changed;

    public final RewardsCouponsFragment $fragment;
    public final LoyaltyData $data;
    public final a_2 $modifier;

    public CouponsContentWrapper(RewardsCouponsFragment fragment, LoyaltyData data, a_2 modifier, int changed) {
        this.$fragment = fragment;
        this.$data = data;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        int changed = N0_2.a(this.$$changed | 1);
        RewardsCouponsFragment rewardsCouponsFragment = this.$fragment;
        LoyaltyData loyaltyData = this.$data;
        a_2 modifier = this.$modifier;

        rewardsCouponsFragment.LoyaltyContent(loyaltyData, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
