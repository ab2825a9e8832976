/*
 * Calls the fragment's LottieHeader again, passing only the first invoke argument, cast to k_2,
 * and the adjusted flags; the integer second argument is dropped. The flags are the stored value
 * with its lowest bit set, run through N0_2.a.
 */
package app.ui.rewards;

import S.N0_2;
import S.k_2;

import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponsContentWrapper2 implements Function2 {

    public final int $$changed;

    public final RewardsCouponsFragment $fragment;

    public CouponsContentWrapper2(RewardsCouponsFragment fragment, int changed) {
        this.$fragment = fragment;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        int changed = N0_2.a(this.$$changed | 1);
        this.$fragment.LottieHeader(composer, changed);
        return Unit.INSTANCE;
    }
}
