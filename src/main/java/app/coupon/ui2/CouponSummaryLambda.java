/*
 * Captures a coupon item and change flags so CouponAvailabilityRenderer.renderAvailability, from
 * another package, can be called again with them and a composer supplied at invoke time.
 */
package app.coupon.ui2;

import S.N0_2;

import app.coupon.availability.CouponAvailabilityRenderer;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponSummaryLambda implements Function2 {
    public final CouponItem item;
    public final int changed;

    public CouponSummaryLambda(CouponItem item, int changed) {
        this.item = item;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // The flags come from the capture with bit 0 forced on, for example 10 becomes 11; the
        // incoming changedValue is discarded.
        int updatedChanged = N0_2.a(changed | 1);
        CouponAvailabilityRenderer.renderAvailability(item, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
