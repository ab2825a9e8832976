// Stand-in for Adyen Checkout's UPIMode (com.adyen.checkout:upi), not served by Maven Central here.
package com.adyen.checkout.upi.internal.ui.model

enum class UPIMode {
    VPA,
    QR,
    INTENT,
}
