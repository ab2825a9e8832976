/*
 * Builds the adapter for the loyalty card's coupon items: a DelegatesAdapter with exactly one
 * ItemDelegate pairing a layout with the coupon matcher and binder.
 */
package app.ui.callbacks;

import fuelamount.adapter.ItemDelegate;
import app.adapter.DelegateAdapter;
import delegates.DelegatesAdapter;

import app.coupon.adapter.CouponItemBinder;
import app.adapters2.CouponItemMatcher;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

import kotlin.jvm.functions.Function0;

public final class LoyaltyCardSectionsProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        CouponItemBinder couponItemBinder = new CouponItemBinder();
        CouponItemMatcher itemMatcher = CouponItemMatcher.INSTANCE;
        // Each invoke creates a new adapter and binder, while the matcher is the shared singleton.
        return new DelegatesAdapter(new DelegateAdapter[]{new ItemDelegate(2131558799, itemMatcher, couponItemBinder)});
    }
}
