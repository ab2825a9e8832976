/*
 * Converts RMSChoiceOption to and from a JSON object with a single key, viewTextKey. fromJson
 * skips unrecognised keys and throws if viewTextKey is null or missing. toJson writes that one
 * key.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class RMSChoiceOptionJsonAdapter(moshi: Moshi) : JsonAdapter<RMSChoiceOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewTextKey")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "viewTextKey"
        )

    override fun toString(): String {
        // Capacity 37 is the exact result length: 21 + 15 + 1 characters.
        return buildString(37) {
        append("GeneratedJsonAdapter(").append("RMSChoiceOption").append(')')
    }
    }

    override fun fromJson(reader: JsonReader): RMSChoiceOption {

        var viewTextKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, while an absent key only fails after endObject.
                // A repeated key keeps the last value.
                0 -> viewTextKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewTextKey", "viewTextKey", reader)
            }
        }
        reader.endObject()
        return RMSChoiceOption(
            viewTextKey = viewTextKey ?: throw Util.missingProperty("viewTextKey", "viewTextKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RMSChoiceOption?) {
        // Null input is refused, and nullSafe must wrap this adapter to allow it.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("viewTextKey")
        stringAdapter.toJson(writer, value_.viewTextKey)
        writer.endObject()
    }
}
