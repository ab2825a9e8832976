// Stand-in for Adyen Checkout's CardPaymentMethod (com.adyen.checkout:components-core), not served by Maven Central here.
// A new card's details as the card form gives them; Adyen's test mode takes them unencrypted, prefixed "test_".
package com.adyen.checkout.components.core.paymentmethod

class CardPaymentMethod(
    var encryptedCardNumber: String? = null,
    var encryptedExpiryMonth: String? = null,
    var encryptedExpiryYear: String? = null,
    var brand: String? = null,
) : PaymentMethodDetails("scheme")
