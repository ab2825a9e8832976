// Stand-in for Adyen Checkout Drop-in's DropInCallback (com.adyen.checkout:drop-in), not served by Maven Central here.
package com.adyen.checkout.dropin

fun interface DropInCallback {
    fun onDropInResult(dropInResult: DropInResult?)
}
