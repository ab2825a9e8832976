/*
 * Converts a Duration to and from a one-key JSON object, {"inSeconds": n}, using Moshi's primitive
 * int adapter for the value. Unknown keys are skipped, and the key is required on read, with no
 * default.
 */
package hu.jalbenex.core.data.network.model.miletor.distancematrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Duration>() {
    private val options = JsonReader.Options.of("inSeconds")
    /**
     * The primitive int adapter reads with nextInt, so 60 and 60.0 both give 60, while 60.5, null
     * or a number beyond Int range fail.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "inSeconds")

    override fun toString(): String =
        buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("Duration").append(')')
        }

    override fun fromJson(reader: JsonReader): Duration {
        var inSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    inSeconds =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "inSeconds",
                            "inSeconds",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without inSeconds, such as {}, throws a JsonDataException naming inSeconds and
        // the reader path instead of defaulting to zero.
        return Duration(inSeconds = inSeconds ?: throw missingProperty("inSeconds", "inSeconds", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: Duration?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output has the same shape as the accepted input, so a value read here writes back as
        // {"inSeconds": n}.
        writer.beginObject()
        writer.name("inSeconds")
        intAdapter.toJson(writer, value.inSeconds)
        writer.endObject()
    }
}
