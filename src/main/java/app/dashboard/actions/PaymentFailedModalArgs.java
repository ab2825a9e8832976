/*
 * Reads the payment failed modal type from a bundle. It returns null when the key is absent or
 * holds a value of another type.
 */
package app.dashboard.actions;

import android.os.Bundle;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import java.io.Serializable;

public final class PaymentFailedModalArgs {
    public static Serializable readPaymentFailedModalType(Bundle bundle) {
        return bundle.getSerializable("PAYMENT_FAILED_MODAL_IS_SUBSCRIPTION", DashboardFragment.PaymentFailedModalType.class);
    }
}
