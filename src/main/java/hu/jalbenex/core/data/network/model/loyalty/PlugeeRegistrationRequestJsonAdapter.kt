/*
 * Reads and writes PlugeeRegistrationRequest as a one-key JSON object holding plugeeAccountId,
 * through Moshi. fromJson scans every name in the object, keeps the string under plugeeAccountId
 * and skips anything else. It constructs the request once endObject confirms the object is closed.
 * toJson emits the same single key.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PlugeeRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlugeeRegistrationRequest>() {
    private val options = JsonReader.Options.of("plugeeAccountId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "plugeeAccountId")

    /**
     * 47 equals the length of the built text: 21 prefix characters, 25 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PlugeeRegistrationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PlugeeRegistrationRequest {
        var plugeeAccountId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull, and a repeated key simply
                // overwrites the earlier value.
                0 -> plugeeAccountId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plugeeAccountId", "plugeeAccountId", reader)

                else -> {}
            }
        }
        reader.endObject()
        return PlugeeRegistrationRequest(
            plugeeAccountId = plugeeAccountId ?: throw Util.missingProperty(
                "plugeeAccountId",
                "plugeeAccountId",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlugeeRegistrationRequest?) {
        // Null input is refused rather than written as JSON null, and the message points callers
        // to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plugeeAccountId")
        stringAdapter.toJson(writer, value_.plugeeAccountId)
        writer.endObject()
    }
}
