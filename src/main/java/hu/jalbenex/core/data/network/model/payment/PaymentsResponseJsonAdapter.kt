/*
 * Reads and writes a JSON object of nine optional payment keys as a PaymentsResponse, and any of
 * its properties may be null. The constructor resolves one delegate adapter per value type from
 * the given Moshi instance. fromJson and toJson share these delegates and the options table.
 * fromJson collects values into locals and builds the object only after the closing brace is read,
 * so keys may come in any order. toJson writes all nine keys in one fixed order.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.json.JSONObject

class PaymentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentsResponse>() {
    /**
     * Order matters here. selectName returns the index of the matched name in this list, so each
     * index must match its branch in fromJson. A name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment",
            "transactionId", "pspReference", "approvalPspReference", "authorizedPspReference",
            "authorizedAmount", "currency", "allowed", "isBlocked")

    private val nullableJSONObjectAdapter: JsonAdapter<JSONObject?> =
            moshi.adapter(JSONObject::class.java, emptySet(), "payment")

    /**
     * One instance serves all five string keys, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "transactionId")

    /**
     * javaObjectType asks for the boxed Integer type, so the delegate hands back null for a JSON
     * null instead of failing as the primitive int type would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "authorizedAmount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowed")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentsResponse)"

    override fun fromJson(reader: JsonReader): PaymentsResponse {
        // Each local starts as null and stays null if its key is absent, so a missing key and a
        // JSON null give the same result. A key repeated in the input overwrites the earlier
        // value.
        var payment: JSONObject? = null
        var transactionId: String? = null
        var pspReference: String? = null
        var approvalPspReference: String? = null
        var authorizedPspReference: String? = null
        var authorizedAmount: Int? = null
        var currency: String? = null
        var allowed: Boolean? = null
        var isBlocked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payment = nullableJSONObjectAdapter.fromJson(reader)
                1 -> transactionId = nullableStringAdapter.fromJson(reader)
                2 -> pspReference = nullableStringAdapter.fromJson(reader)
                3 -> approvalPspReference = nullableStringAdapter.fromJson(reader)
                4 -> authorizedPspReference = nullableStringAdapter.fromJson(reader)
                5 -> authorizedAmount = nullableIntAdapter.fromJson(reader)
                6 -> currency = nullableStringAdapter.fromJson(reader)
                7 -> allowed = nullableBooleanAdapter.fromJson(reader)
                8 -> isBlocked = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentsResponse(
                payment = payment,
                transactionId = transactionId,
                pspReference = pspReference,
                approvalPspReference = approvalPspReference,
                authorizedPspReference = authorizedPspReference,
                authorizedAmount = authorizedAmount,
                currency = currency,
                allowed = allowed,
                isBlocked = isBlocked
        )
    }

    /**
     * A null value throws at once instead of writing JSON null. Otherwise each key is written in
     * the options order, and null properties are passed to the delegates as null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        nullableJSONObjectAdapter.toJson(writer, value_.payment)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("pspReference")
        nullableStringAdapter.toJson(writer, value_.pspReference)
        writer.name("approvalPspReference")
        nullableStringAdapter.toJson(writer, value_.approvalPspReference)
        writer.name("authorizedPspReference")
        nullableStringAdapter.toJson(writer, value_.authorizedPspReference)
        writer.name("authorizedAmount")
        nullableIntAdapter.toJson(writer, value_.authorizedAmount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("allowed")
        nullableBooleanAdapter.toJson(writer, value_.allowed)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value_.isBlocked)
        writer.endObject()
    }
}
