/*
 * Reads and writes TierResponse as a JSON object with currentTier and securityPoints. currentTier
 * is required and rejects an explicit null, while securityPoints becomes null when it is absent or
 * null. Each list element is converted by the adapter Moshi provides for SecurityPointResponse.
 * Unknown fields are skipped, and a repeated field keeps its last value.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TierResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TierResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currentTier", "securityPoints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentTier")

    /**
     * Built from a parameterized List type, so Moshi supplies a collection adapter that converts
     * the list element by element.
     */
    private val nullableListOfSecurityPointResponseAdapter: JsonAdapter<List<SecurityPointResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SecurityPointResponse::class.java),
            emptySet(),
            "securityPoints",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TierResponse)"

    override fun fromJson(reader: JsonReader): TierResponse {
        var currentTier: String? = null
        var securityPoints: List<SecurityPointResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    currentTier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currentTier", "currentTier", reader)

                1 -> securityPoints = nullableListOfSecurityPointResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Construction waits until the whole object is read, because the fields may arrive in any
        // order.
        return TierResponse(
            currentTier = currentTier ?: throw Util.missingProperty("currentTier", "currentTier", reader),
            securityPoints = securityPoints,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TierResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both fields are always written, and a null securityPoints is passed to the nullable
        // adapter.
        writer.beginObject()
        writer.name("currentTier")
        stringAdapter.toJson(writer, value.currentTier)
        writer.name("securityPoints")
        nullableListOfSecurityPointResponseAdapter.toJson(writer, value.securityPoints)
        writer.endObject()
    }
}
