/*
 * Reads and writes TierDetail as a JSON object with maxPointNumber and tier. Both fields are
 * required: an explicit null throws while the field is read, and a missing field throws once the
 * object has ended. Unknown fields are skipped, and a repeated field keeps its last value.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TierDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TierDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maxPointNumber", "tier")

    /**
     * Reads a primitive Int, so a value such as 1.5 is rejected by this adapter before it reaches
     * the constructor.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxPointNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tier")

    override fun toString(): String = "GeneratedJsonAdapter(TierDetail)"

    override fun fromJson(reader: JsonReader): TierDetail {
        var maxPointNumber: Int? = null
        var tier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    maxPointNumber =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("maxPointNumber", "maxPointNumber", reader)

                1 ->
                    tier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tier", "tier", reader)
            }
        }
        reader.endObject()
        // The nullable locals let the adapter tell a missing field from one that was read, and the
        // elvis checks turn a missing field into an error that names it.
        return TierDetail(
            maxPointNumber = maxPointNumber ?: throw Util.missingProperty("maxPointNumber", "maxPointNumber", reader),
            tier = tier ?: throw Util.missingProperty("tier", "tier", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TierDetail?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both fields are always written, in declaration order.
        writer.beginObject()
        writer.name("maxPointNumber")
        intAdapter.toJson(writer, value.maxPointNumber)
        writer.name("tier")
        stringAdapter.toJson(writer, value.tier)
        writer.endObject()
    }
}
