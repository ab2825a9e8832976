/*
 * Maps DisableRequest to and from a JSON object with the single key recurringDetailReference.
 * fromJson skips unknown keys and throws if that key is absent or null, so the non-null
 * constructor parameter is always satisfied. toJson writes the one key.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisableRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DisableRequest>() {
    private val options = JsonReader.Options.of("recurringDetailReference")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "recurringDetailReference")

    /**
     * 36 is a 21-character prefix, plus the 14-character class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DisableRequest").append(')') }

    override fun fromJson(reader: JsonReader): DisableRequest {
        var recurringDetailReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value is rejected here at the key, and an absent key after the loop. Both
                // throw through Moshi's Util helpers, which name the JSON path.
                0 -> recurringDetailReference = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recurringDetailReference", "recurringDetailReference",
                            reader)
            }
        }
        reader.endObject()

        return DisableRequest(
            recurringDetailReference = recurringDetailReference ?: throw
                    Util.missingProperty("recurringDetailReference", "recurringDetailReference", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: DisableRequest?) {
        // Null input throws here; wrap this adapter with nullSafe() to write a null request.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recurringDetailReference")
        stringAdapter.toJson(writer, value.recurringDetailReference)
        writer.endObject()
    }
}
