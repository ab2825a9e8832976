/*
 * Converts TransactionPaymentRequest to and from JSON, with payment required and the two string
 * fields optional. The payment value goes through whatever adapter the supplied Moshi instance
 * returns for org.json JSONObject. Moshi.adapter throws when it finds no adapter for a type, so
 * this adapter cannot be built unless that lookup succeeds. Reading gathers values while scanning
 * the object and constructs the request only after endObject.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import org.json.JSONObject
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TransactionPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionPaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment",
            "billingAddressId", "pspReference")

    private val jsonObjectAdapter: JsonAdapter<JSONObject> =
            moshi.adapter<JSONObject>(JSONObject::class.java,
            emptySet(), "payment")

    /**
     * One instance serves both billingAddressId and pspReference.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "billingAddressId")

    override fun fromJson(reader: JsonReader): TransactionPaymentRequest {
        var payment: JSONObject? = null
        var billingAddressId: String? = null
        var pspReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for payment fails immediately; a repeated key replaces the
                // earlier value.
                0 -> payment = jsonObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payment", "payment", reader)
                1 -> billingAddressId = nullableStringAdapter.fromJson(reader)
                2 -> pspReference = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent payment key fails here, while absent optional keys simply stay null.
        return TransactionPaymentRequest(
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                billingAddressId = billingAddressId,
                pspReference = pspReference
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionPaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        jsonObjectAdapter.toJson(writer, value.payment)
        writer.name("billingAddressId")
        // When the writer does not serialize nulls, a null optional value leaves its key out of
        // the output.
        nullableStringAdapter.toJson(writer, value.billingAddressId)
        writer.name("pspReference")
        nullableStringAdapter.toJson(writer, value.pspReference)
        writer.endObject()
    }

    /**
     * 47 = 21 for GeneratedJsonAdapter( + 25 for TransactionPaymentRequest + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("TransactionPaymentRequest")
            append(')')
    }
}
