/*
 * Serializes ChangePinRequest with Moshi and requires both hash strings when reading. Explicit
 * nulls fail inside the loop, and absent keys fail after endObject. Unknown keys are skipped, and
 * writing emits oldHash then newHash.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePinRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePinRequest>() {
    /**
     * Index 0 is oldHash and 1 is newHash, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oldHash", "newHash")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "oldHash"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ChangePinRequest)"

    override fun fromJson(reader: JsonReader): ChangePinRequest {
        var oldHash: String? = null
        var newHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> oldHash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldHash", "oldHash", reader)
                1 -> newHash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newHash", "newHash", reader)
                -1 -> {
                    // Skipping the name and the value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with only oldHash fails here with missingProperty for newHash.
        return ChangePinRequest(oldHash ?: throw Util.missingProperty(
            "oldHash", "oldHash",
            reader
        ), newHash ?: throw Util.missingProperty("newHash", "newHash",
            reader
        )
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePinRequest?) {
        // Null input is rejected, so wrap this adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldHash")
        stringAdapter.toJson(writer, value.oldHash)
        writer.name("newHash")
        stringAdapter.toJson(writer, value.newHash)
        writer.endObject()
    }
}
