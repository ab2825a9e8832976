/*
 * Builds, each time it is invoked, a visibility event for a coupon reported as a tier benefit in
 * the rewards location.
 */
package app.adapters2;

import app.analytics2.VisibilityEvent;
import app.analytics2.events.BaseOfferEventData;

import hu.jalbenex.core.domain.model.CouponItem;
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent;

import kotlin.jvm.functions.Function0;

public final class CouponEventProvider implements Function0<VisibilityEvent> {
    public final CouponItemHolder adapter;
    public final CouponItem coupon;

    public CouponEventProvider(CouponItem couponItem, CouponItemHolder couponItemHolder) {
        this.coupon = couponItem;
        this.adapter = couponItemHolder;
    }

    @Override
    public final VisibilityEvent invoke() {
        CouponItem couponItem = this.coupon;
        BaseOfferEvent.OfferType offerType = BaseOfferEvent.OfferType.tier_benefit;
        String title = couponItem.getTitle();
        String id = this.coupon.getId();
        BaseOfferEvent.Location location = BaseOfferEvent.Location.rewards;
        // Read at invoke time, so the event carries the holder's position at the moment it is
        // shown, not when the provider was made.
        int bindingAdapterPosition = this.adapter.getDelegate().getBindingAdapterPosition();
        String code = this.coupon.getCode();
        // The flag is true only when the coupon has a code of non-zero length: a null or
        // zero-length code gives false, a three-character code gives true.
        return new BaseOfferEventData(offerType, title, id, location, bindingAdapterPosition, true ^ (code == null || code.length() == 0));
    }
}
