/*
 * Carries a transaction id as a PaymentBase; toString serializes it as a JSON object with the
 * single key transactionId.
 */
package app.payment.dropin

import app.model.PaymentBase
import org.json.JSONObject

class TransactionIdPayload(
    val transactionId: String
) : PaymentBase() {

    override fun toString(): String {
        val json = JSONObject()
        json.put("transactionId", transactionId)

        return json.toString()
    }
}
