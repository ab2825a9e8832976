/*
 * Captures a date, a text, a completed flag and change flags so DatedText.renderDatedText can be
 * rerun with them and a composer given at call time.
 */
package app.coupon.ui2;

import S.N0_2;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponDateLambda implements Function2 {
    public final Date date;
    public final String text;
    public final boolean completed;
    public final int changed;

    public CouponDateLambda(Date date, String text, boolean completed, int changed) {
        this.date = date;
        this.text = text;
        this.completed = completed;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Bit 0 is set on the captured flags, for example 0 becomes 1, before N0_2.a; the invoke's
        // second argument is not consulted.
        int updatedChanged = N0_2.a(changed | 1);
        DatedText.renderDatedText(date, text, completed, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
