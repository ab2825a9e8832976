// Stand-in for Adyen Checkout Drop-in's DropInResult (com.adyen.checkout:drop-in), not served by Maven Central here.
package com.adyen.checkout.dropin

sealed class DropInResult {
    class CancelledByUser : DropInResult()
    class Error(val reason: String?) : DropInResult()
    class Finished(val result: String) : DropInResult()
}
