/*
 * Calls the fragment's CouponListView again with the visibility tracker, the list and the modifier
 * captured at construction, along with the first invoke argument cast to k_2. The integer second
 * argument is unboxed and unused. The flags handed on are the stored ones with the lowest bit set,
 * run through N0_2.a; the field is not changed, so repeated calls start from the same flags.
 */
package app.ui.rewards;

import S.N0_2;
import S.k_2;

import hitbox.HitBoxVisibilityTracker;

import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.a_2;

public final class CouponsContentWrapper3 implements Function2 {

    public final int $$changed;

    public final RewardsCouponsFragment $fragment;
    public final HitBoxVisibilityTracker $items;
    public final List $list;
    public final a_2 $modifier;

    public CouponsContentWrapper3(RewardsCouponsFragment fragment, HitBoxVisibilityTracker items, List list, a_2 modifier, int changed) {
        this.$fragment = fragment;
        this.$items = items;
        this.$list = list;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        int changed = N0_2.a(this.$$changed | 1);
        RewardsCouponsFragment rewardsCouponsFragment = this.$fragment;
        HitBoxVisibilityTracker hitBoxVisibilityTracker = this.$items;
        List list = this.$list;
        a_2 modifier = this.$modifier;

        rewardsCouponsFragment.CouponListView(hitBoxVisibilityTracker, list, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
