/*
 * Converts a Consent to and from a JSON object with Moshi. fromJson reads the keys in any order
 * into local variables and builds the Consent only after the object ends, while toJson always
 * writes all three keys. name is required, but newVersion and value may be absent or null.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class ConsentJsonAdapter(moshi: Moshi) : JsonAdapter<Consent>() {
    /**
     * The order of these names sets the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * the list and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "newVersion", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "newVersion")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(Consent)")
    }

    override fun fromJson(reader: JsonReader): Consent {
        var name: String? = null
        var newVersion: Boolean? = null
        var value: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name fails here at once, while a name that is missing altogether
                // fails later, when the Consent is built.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                1 -> newVersion = nullableBooleanAdapter.fromJson(reader)
                2 -> value = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop an unknown key together with its whole
                    // value, even a nested one, so extra server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Consent(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            newVersion = newVersion,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: Consent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("newVersion")
        // Null flags are written as JSON null rather than left out, so the output always has the
        // same three keys.
        nullableBooleanAdapter.toJson(writer, value_.newVersion)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
