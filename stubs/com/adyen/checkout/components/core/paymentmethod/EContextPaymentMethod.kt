// Stand-in for Adyen Checkout's EContextPaymentMethod (com.adyen.checkout:econtext), not served by Maven Central here.
package com.adyen.checkout.components.core.paymentmethod

abstract class EContextPaymentMethod(
    type: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var shopperEmail: String? = null,
    var telephoneNumber: String? = null,
) : PaymentMethodDetails(type)
