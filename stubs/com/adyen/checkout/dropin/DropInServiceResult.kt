// Stand-in for Adyen Checkout Drop-in's DropInServiceResult (com.adyen.checkout:drop-in), not served by Maven Central here.
package com.adyen.checkout.dropin

sealed class DropInServiceResult {
    class Finished(val result: String) : DropInServiceResult()
    class Action(val action: com.adyen.checkout.components.core.action.Action) : DropInServiceResult()
    class Error(val errorDialog: ErrorDialog? = null, val reason: String? = null, val dismissDropIn: Boolean = false) :
        DropInServiceResult()
}
