/*
 * Callback from the payment and billing details screen that navigates, through navigateSafe, to
 * PIN reset for the fueling payment type.
 */
package app.payment.factories;

import app.ext.NavExtensionsKt;

import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentAndBillingFuelingAction implements Function0 {
    public final PaymentAndBillingDetailsFragment fragment;

    public PaymentAndBillingFuelingAction(PaymentAndBillingDetailsFragment paymentAndBillingDetailsFragment) {
        this.fragment = paymentAndBillingDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The NavController is looked up on each call, so the fragment must be inside a navigation
        // host when this runs, or the lookup throws.
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
        NavExtensionsKt.navigateSafe(navController, new PinResetAction(new PinResetData(false, TypeOfPayment.Fueling.INSTANCE)), null);
        return Unit.INSTANCE;
    }
}
