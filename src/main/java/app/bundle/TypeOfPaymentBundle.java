/*
 * Reads the "typeOfPayment" entry, which is accepted only if the stored value is a
 * PaymentHelper.TypeOfPayment; otherwise the result is null.
 */
package app.bundle;

import android.os.Bundle;

import hu.jalbenex.core.util.PaymentHelper;

import java.io.Serializable;

public final class TypeOfPaymentBundle {
    public static Serializable getTypeOfPayment(Bundle bundle) {
        return bundle.getSerializable("typeOfPayment", PaymentHelper.TypeOfPayment.class);
    }
}
