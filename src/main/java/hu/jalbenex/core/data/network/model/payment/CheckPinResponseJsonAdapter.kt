/*
 * Reads and writes CheckPinResponse as a JSON object keyed allowed, isBlocked and attemptsLeft.
 * fromJson scans the object once, routes each matched key to an adapter obtained from Moshi at
 * construction, then builds the result. toJson writes the same three keys in a fixed order. Only
 * allowed is required; the other two default to null.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPinResponse>() {
    /**
     * Positions in this list are the branch numbers that selectName returns to the when in
     * fromJson.
     */
    private val options = JsonReader.Options.of("allowed", "isBlocked", "attemptsLeft")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "allowed")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isBlocked")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "attemptsLeft")

    /**
     * 38 is the exact length of the result: a 21-character prefix, the 16-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CheckPinResponse").append(')') }

    override fun fromJson(reader: JsonReader): CheckPinResponse {
        var allowed: Boolean? = null
        var isBlocked: Boolean? = null
        var attemptsLeft: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // object are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, the last value wins. A JSON null fails at this point rather
                // than reaching the constructor.
                0 -> allowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allowed", "allowed", reader)
                1 -> isBlocked = nullableBooleanAdapter.fromJson(reader)
                2 -> attemptsLeft = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return CheckPinResponse(
            allowed = allowed ?: throw Util.missingProperty("allowed", "allowed", reader),
            isBlocked = isBlocked,
            attemptsLeft = attemptsLeft,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CheckPinResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowed")
        booleanAdapter.toJson(writer, value.allowed)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value.isBlocked)
        writer.name("attemptsLeft")
        nullableIntAdapter.toJson(writer, value.attemptsLeft)
        writer.endObject()
    }
}
