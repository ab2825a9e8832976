/*
 * Converts a Distance to and from a one-key JSON object, {"inMeters": n}, using Moshi's primitive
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

class DistanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Distance>() {
    private val options = JsonReader.Options.of("inMeters")
    /**
     * The primitive int adapter reads with nextInt, so 1500 and 1500.0 both give 1500, while
     * 1500.5, null or a number beyond Int range fail.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "inMeters")

    override fun toString(): String =
        buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("Distance").append(')')
        }

    override fun fromJson(reader: JsonReader): Distance {
        var inMeters: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    inMeters =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "inMeters",
                            "inMeters",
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
        // An object without inMeters, such as {}, throws a JsonDataException naming inMeters and
        // the reader path instead of defaulting to zero.
        return Distance(inMeters = inMeters ?: throw missingProperty("inMeters", "inMeters", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: Distance?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output has the same shape as the accepted input, so a value read here writes back as
        // {"inMeters": n}.
        writer.beginObject()
        writer.name("inMeters")
        intAdapter.toJson(writer, value.inMeters)
        writer.endObject()
    }
}
