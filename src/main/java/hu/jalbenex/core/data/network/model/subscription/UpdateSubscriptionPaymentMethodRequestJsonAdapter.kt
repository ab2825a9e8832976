/*
 * Converts UpdateSubscriptionPaymentMethodRequest to and from a JSON object whose three keys are
 * all required. Both delegate adapters are looked up from moshi once, at construction. fromJson
 * matches each key against options and skips unknown keys. It throws on an explicit null value
 * and, after the object is closed, on any key never seen. toJson always writes all three keys in a
 * fixed order.
 */
package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import org.json.JSONObject

class UpdateSubscriptionPaymentMethodRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateSubscriptionPaymentMethodRequest>() {
    /**
     * Position in this list is the index selectName returns, so this order must match the 0, 1 and
     * 2 cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionDefinitionId",
        "subscriptionInstanceId",
        "paymentMethod"
    )

    /**
     * One adapter serves both string fields, though the label passed here names only the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "subscriptionDefinitionId"
    )

    private val jsonObjectAdapter: JsonAdapter<JSONObject> = moshi.adapter(
        JSONObject::class.java, emptySet(),
        "paymentMethod"
    )

    /**
     * Each local stays null until its key is read, and a repeated key overwrites the earlier
     * value. Example: {"subscriptionDefinitionId":"a","x":1,"subscriptionInstanceId":"b"} skips x,
     * then fails with missingProperty for paymentMethod.
     */
    override fun fromJson(reader: JsonReader): UpdateSubscriptionPaymentMethodRequest {
        var subscriptionDefinitionId: String? = null
        var subscriptionInstanceId: String? = null
        var paymentMethod: JSONObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here with unexpectedNull rather than being
                // treated as an absent key.
                0 -> subscriptionDefinitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionDefinitionId",
                    "subscriptionDefinitionId", reader
                )
                1 -> subscriptionInstanceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionInstanceId",
                    "subscriptionInstanceId", reader
                )
                2 -> paymentMethod = jsonObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentMethod",
                    "paymentMethod", reader
                )
            }
        }
        // The object is closed before any missing key is reported, so the whole object has been
        // consumed by then.
        reader.endObject()
        return UpdateSubscriptionPaymentMethodRequest(
            subscriptionDefinitionId = subscriptionDefinitionId ?: throw Util.missingProperty(
                "subscriptionDefinitionId",
                "subscriptionDefinitionId", reader
            ),
            subscriptionInstanceId = subscriptionInstanceId ?: throw Util.missingProperty(
                "subscriptionInstanceId",
                "subscriptionInstanceId", reader
            ),
            paymentMethod = paymentMethod ?: throw Util.missingProperty(
                "paymentMethod", "paymentMethod",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateSubscriptionPaymentMethodRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionDefinitionId")
        stringAdapter.toJson(writer, value.subscriptionDefinitionId)
        writer.name("subscriptionInstanceId")
        stringAdapter.toJson(writer, value.subscriptionInstanceId)
        writer.name("paymentMethod")
        jsonObjectAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }

    /**
     * Capacity 60 is exactly the output length: 21 for "GeneratedJsonAdapter(", 38 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(").append("UpdateSubscriptionPaymentMethodRequest").append(')') }
}
