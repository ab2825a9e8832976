/*
 * Reads the "paymentType" entry, which is accepted only if the stored value is an enum.
 */
package app.bundle;

import android.os.Bundle;

import java.io.Serializable;

public final class PaymentTypeBundle {
    public static Serializable getPaymentType(Bundle bundle) {
        return bundle.getSerializable("paymentType", Enum.class);
    }
}
