/*
 * Converts RiveStateConfig to and from JSON, with input required and numberValue optional.
 * fromJson reads keys in any order and skips unknown ones. toJson always writes both keys.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RiveStateConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RiveStateConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("input", "numberValue")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "input")

    /**
     * The boxed Float type lets this adapter read and write JSON null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "numberValue")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RiveStateConfig)") }

    override fun fromJson(reader: JsonReader): RiveStateConfig {
        reader.beginObject()
        var input: String? = null
        var numberValue: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    input = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("input", "input", reader)
                }

                // There is no null check here: an explicit null and an absent key both leave
                // numberValue null, so {"input":"x"} yields RiveStateConfig("x", null).
                1 -> numberValue = nullableFloatAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only input is checked after the object closes, since a missing numberValue is allowed.
        if (input == null) throw Util.missingProperty("input", "input", reader)

        return RiveStateConfig(input, numberValue)
    }

    override fun toJson(writer: JsonWriter, value: RiveStateConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        stringAdapter.toJson(writer, value.input)

        // The key is written even when numberValue is null; whether the pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("numberValue")
        nullableFloatAdapter.toJson(writer, value.numberValue)

        writer.endObject()
    }
}
