/*
 * Detail state carrying a loaded purchase transaction. Its equals always returns false, even when
 * compared with itself.
 */
package evvalio

import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction

class EvvaLioReadyState(
    val purchaseTransaction: PurchaseTransaction
) : EvvaLioState(){
    override fun equals(other: Any?) = false

    override fun toString(): String =
        "EvvaLioDetailsReady(purchaseTransaction=$purchaseTransaction)"
}
