/*
 * Reads and writes TransactionPostpaidResponse as a one-key JSON object. While reading, unknown
 * keys are skipped, an explicit null transactionId fails at once, and a missing one fails after
 * the object closes.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TransactionPostpaidResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionPostpaidResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): TransactionPostpaidResponse {
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for transactionId, the single entry in options; any
                // other key yields -1.
                0 -> transactionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactionId", "transactionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"ok"} skips status, leaves transactionId null, and throws a
        // missing-property error here.
        return TransactionPostpaidResponse(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId",
                        "transactionId", reader)
        )
    }

    /**
     * Accepts non-null values only; callers that need null output wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: TransactionPostpaidResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    /**
     * 49 = 21 for GeneratedJsonAdapter( + 27 for TransactionPostpaidResponse + 1.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("TransactionPostpaidResponse")
            append(')')
    }
}
