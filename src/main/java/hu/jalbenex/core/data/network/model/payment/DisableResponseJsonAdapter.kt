/*
 * Maps DisableResponse to and from a JSON object whose only recognised key is response. Other keys
 * are skipped. The response key must be present and hold a non-null string, or fromJson throws a
 * JsonDataException.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisableResponse>() {
    private val options = JsonReader.Options.of("response")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "response")

    /**
     * 37 is a 21-character prefix, plus the 15-character class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DisableResponse").append(')') }

    override fun fromJson(reader: JsonReader): DisableResponse {
        var response: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the response key is duplicated, the last occurrence wins.
                0 -> response = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("response", "response", reader)
            }
        }
        reader.endObject()

        return DisableResponse(
            response = response ?: throw Util.missingProperty("response", "response", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: DisableResponse?) {
        // toJson has no null encoding of its own, so a null value must be handled by a nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        stringAdapter.toJson(writer, value.response)
        writer.endObject()
    }
}
