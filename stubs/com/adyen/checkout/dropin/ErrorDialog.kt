// Stand-in for Adyen Checkout Drop-in's ErrorDialog (com.adyen.checkout:drop-in), not served by Maven Central here.
package com.adyen.checkout.dropin

data class ErrorDialog(val title: String? = null, val message: String? = null)
