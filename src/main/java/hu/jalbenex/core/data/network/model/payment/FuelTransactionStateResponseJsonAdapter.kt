/*
 * Converts FuelTransactionStateResponse to and from a two-key JSON object. fromJson reads
 * fuelTransactionStateMuleValue as an optional string and reads fuelTransactionState through the
 * enum adapter Moshi supplies. It skips any other keys, then requires that the state was set.
 * toJson writes both keys in that order.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelTransactionStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FuelTransactionStateResponse>() {
    private val options = JsonReader.Options.of("fuelTransactionStateMuleValue", "fuelTransactionState")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "fuelTransactionStateMuleValue")

    /**
     * fromJson only checks this adapter's result for null; how a state string becomes a constant
     * is left entirely to the adapter Moshi returns.
     */
    private val fuelTransactionStateAdapter = moshi.adapter<FuelTransactionState>(FuelTransactionState::class.java, emptySet(), "fuelTransactionState")

    /**
     * 50 is a 21-character prefix, plus the 28-character class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FuelTransactionStateResponse").append(')') }

    override fun fromJson(reader: JsonReader): FuelTransactionStateResponse {
        var fuelTransactionStateMuleValue: String? = null
        var fuelTransactionState: FuelTransactionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fuelTransactionStateMuleValue = nullableStringAdapter.fromJson(reader)
                // A JSON null state throws here, so the missing-property check after the loop
                // fires only when the key never appears.
                1 -> fuelTransactionState = fuelTransactionStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fuelTransactionState", "fuelTransactionState", reader)
            }
        }
        reader.endObject()

        return FuelTransactionStateResponse(
            fuelTransactionStateMuleValue = fuelTransactionStateMuleValue,
            fuelTransactionState = fuelTransactionState ?: throw
                    Util.missingProperty("fuelTransactionState", "fuelTransactionState", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FuelTransactionStateResponse?) {
        // A null response object cannot be written directly; callers use nullSafe() to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null fuelTransactionStateMuleValue is written as JSON null or dropped, depending on
        // the writer's serializeNulls setting.
        writer.name("fuelTransactionStateMuleValue")
        nullableStringAdapter.toJson(writer, value.fuelTransactionStateMuleValue)
        writer.name("fuelTransactionState")
        fuelTransactionStateAdapter.toJson(writer, value.fuelTransactionState)
        writer.endObject()
    }
}
