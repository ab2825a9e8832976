/*
 * Reads the pump QR data stored under KEY_PUMP_QR from a bundle, or null when absent.
 */
package app.dashboard.actions;

import android.os.Bundle;

import hu.jalbenex.core.util.PaymentUtils;

import java.io.Serializable;

public final class PumpQrArgs {
    public static Serializable readPumpQr(Bundle bundle) {
        return bundle.getSerializable("KEY_PUMP_QR", PaymentUtils.QRData.class);
    }
}
