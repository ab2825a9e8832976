/*
 * Converts Adyen Amount to and from JSONObject with its SERIALIZER, so Moshi chains it with the
 * JSONObject adapter to read and write amounts.
 */
package hu.jalbenex.core.data.network.converter

import com.adyen.checkout.components.core.Amount
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONObject

class PaymentAmountAdapter {
    @FromJson
    fun fromJson(amount: JSONObject): Amount =
        Amount.SERIALIZER.deserialize(amount)

    @ToJson
    fun toJson(amount: Amount): JSONObject =
        Amount.SERIALIZER.serialize(amount)
}
