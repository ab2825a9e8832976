/*
 * Reads and writes TextResources as a JSON object with key, highlightedKey and parameters. key
 * must be present and non-null, while highlightedKey and parameters become null whether they are
 * absent or explicitly null. No field has a default, so fromJson always calls the constructor
 * directly, with no mask or reflection. Elements of the parameter list are converted by the
 * adapter Moshi supplies for TextResourceParameter.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TextResourcesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextResources>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "highlightedKey", "parameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "highlightedKey")

    private val nullableListOfTextResourceParameterAdapter: JsonAdapter<List<TextResourceParameter>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextResourceParameter::class.java),
            emptySet(),
            "parameters",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TextResources)"

    override fun fromJson(reader: JsonReader): TextResources {
        var key: String? = null
        var highlightedKey: String? = null
        var parameters: List<TextResourceParameter>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of options. A name that appears twice keeps its last value,
            // and unknown names are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)

                1 -> highlightedKey = nullableStringAdapter.fromJson(reader)
                2 -> parameters = nullableListOfTextResourceParameterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key fails here only after the whole object has been read.
        return TextResources(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            highlightedKey = highlightedKey,
            parameters = parameters,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TextResources?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null highlightedKey or parameters value is passed to the nullable adapters, so the
        // writer's null setting decides whether it appears in the output.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("highlightedKey")
        nullableStringAdapter.toJson(writer, value.highlightedKey)
        writer.name("parameters")
        nullableListOfTextResourceParameterAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
