/*
 * Converts ScratchCardRequest to and from a JSON object with the single string key campaignId, via
 * Moshi. Reading skips unrelated keys, stores the last campaignId seen and builds the request
 * after the object closes. Writing emits only that key.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ScratchCardRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScratchCardRequest>() {
    private val options = JsonReader.Options.of("campaignId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "campaignId")

    /**
     * 40 is the exact length: 21 for the prefix, 18 for ScratchCardRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ScratchCardRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ScratchCardRequest {
        var campaignId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> campaignId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("campaignId", "campaignId", reader)

                else -> {}
            }
        }
        reader.endObject()
        // Input such as {} reaches this point with campaignId still null, and missingProperty
        // throws instead of a request being built.
        return ScratchCardRequest(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScratchCardRequest?) {
        // Null input throws here; wrap the adapter with nullSafe() to write a nullable value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.endObject()
    }
}
