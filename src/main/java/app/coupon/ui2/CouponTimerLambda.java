/*
 * Keeps a long id, a title, a long timestamp and change flags so CouponLabel.LabelText can be
 * rerun with them and a composer passed on invoke.
 */
package app.coupon.ui2;

import S.N0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponTimerLambda implements Function2 {
    public final long couponId;
    public final String title;
    public final long timestamp;
    public final int changed;

    public CouponTimerLambda(long couponId, String title, long timestamp, int changed) {
        this.couponId = couponId;
        this.title = title;
        this.timestamp = timestamp;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Bit 0 is set on the captured flags, so 12 becomes 13, before N0_2.a; the second invoke
        // argument is never read.
        int updatedChanged = N0_2.a(changed | 1);
        CouponLabel.LabelText(couponId, title, timestamp, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
