// Stand-in for Adyen Checkout's CancellationException (com.adyen.checkout:checkout-core), not served by Maven Central here.
package com.adyen.checkout.core.exception

class CancellationException(errorMessage: String, cause: Throwable? = null) : RuntimeException(errorMessage, cause)
