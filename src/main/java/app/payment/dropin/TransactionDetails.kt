/*
 * Payment body whose toString yields a JSON object holding the transaction id, or {} when it is
 * null.
 */
package app.payment.dropin

import app.model.PaymentBase
import org.json.JSONObject

class TransactionDetails(val transactionId: String?): PaymentBase() {
    override fun toString(): String {
        return JSONObject().apply {
            put("transactionId", transactionId)
        }.toString()
    }
}
