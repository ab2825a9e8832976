// Stand-in for Adyen Checkout's ConvenienceStoresJPPaymentMethod (com.adyen.checkout:econtext), not served by Maven Central here.
package com.adyen.checkout.components.core.paymentmethod

class ConvenienceStoresJPPaymentMethod : EContextPaymentMethod("econtext_stores")
