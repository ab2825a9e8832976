/*
 * Reads and writes PurchaseTransactionStatus as a two-key JSON object through Moshi. fromJson
 * gathers stateDescription and transactionState into locals, ignoring key order and unknown keys,
 * then builds the object after the closing brace. transactionState is required, while
 * stateDescription may be absent or null. toJson always writes both keys, stateDescription first.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.domain.model.pap.transactionhistory.TransactionState
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PurchaseTransactionStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseTransactionStatus>() {
    /**
     * Index 0 is stateDescription and index 1 is transactionState, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "stateDescription",
            "transactionState",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "stateDescription",
        )

    private val transactionStateAdapter: JsonAdapter<TransactionState> =
        moshi.adapter(
            TransactionState::class.java,
            emptySet(),
            "transactionState",
        )

    /**
     * Capacity 47 is the exact result length: 21 for the prefix, 25 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = StringBuilder(47).apply { append("GeneratedJsonAdapter(").append("PurchaseTransactionStatus").append(')') }.toString()

    override fun fromJson(reader: JsonReader): PurchaseTransactionStatus {
        var stateDescription: String? = null
        var transactionState: TransactionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // stateDescription
                    stateDescription = nullableStringAdapter.fromJson(reader)
                }
                // A JSON null throws unexpectedNull here, while an absent key throws
                // missingProperty when the object is built; both fail, but with different
                // messages.
                1 -> {
                    // transactionState
                    transactionState =
                        transactionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "transactionState",
                            "transactionState",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because selectName does not consume an unmatched
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseTransactionStatus(
            stateDescription = stateDescription,
            transactionState = transactionState ?: throw Util.missingProperty("transactionState", "transactionState", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PurchaseTransactionStatus?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stateDescription")
        nullableStringAdapter.toJson(writer, value.stateDescription)
        writer.name("transactionState")
        // transactionState is non-null on the class, so this write never emits null.
        transactionStateAdapter.toJson(writer, value.transactionState)
        writer.endObject()
    }
}
