/*
 * Captures an offer error type and change flags so OfferErrorView.OfferErrorMessage can be called
 * again with them and a composer supplied at invoke time.
 */
package app.coupon.ui2;

import S.N0_2;

import hu.jalbenex.core.ui.compose.component.offerdetail.OfferErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfferErrorLambda implements Function2 {
    public final OfferErrorType errorType;
    public final int changed;

    public OfferErrorLambda(OfferErrorType errorType, int changed) {
        this.errorType = errorType;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Bit 0 is forced on the captured flags, for example 14 becomes 15, before N0_2.a;
        // changedValue is ignored.
        int updatedChanged = N0_2.a(changed | 1);
        OfferErrorView.OfferErrorMessage(errorType, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
