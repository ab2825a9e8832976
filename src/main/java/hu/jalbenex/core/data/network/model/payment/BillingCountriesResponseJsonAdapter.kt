/*
 * Reads and writes BillingCountriesResponse JSON with Moshi. code, copyKey and isOptenReady are
 * required and non-null, while highlightedPart lives outside the constructor and is assigned after
 * the object is built. Keys map to when branches through the options index, unknown keys are
 * skipped, and writing emits every field in order.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingCountriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingCountriesResponse>() {

    /**
     * The index order here must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "copyKey", "isOptenReady", "highlightedPart"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "code"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isOptenReady"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "highlightedPart"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BillingCountriesResponse)"

    override fun fromJson(reader: JsonReader): BillingCountriesResponse {
        var code: String? = null
        var copyKey: String? = null
        // Null here means the key never appeared, which triggers missingProperty after the loop.
        var isOptenReady: Boolean? = null
        var highlightedPart: String? = null
        // Presence is tracked separately because null is a valid highlightedPart value, so null
        // alone cannot tell an absent key from an explicit null.
        var highlightedPartSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    copyKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyKey", "copyKey", reader)
                }
                2 -> {
                    isOptenReady = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOptenReady",
                        "isOptenReady", reader
                    )
                }
                3 -> {
                    highlightedPart = nullableStringAdapter.fromJson(reader)
                    highlightedPartSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so a missing one is reported once the
        // whole object has been read.
        val result: BillingCountriesResponse = BillingCountriesResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            copyKey = copyKey ?: throw Util.missingProperty("copyKey", "copyKey", reader),
            isOptenReady = isOptenReady ?: throw Util.missingProperty(
                "isOptenReady",
                "isOptenReady", reader
            )
        )
        // Assigned only when the key was present, which leaves the property's own initial value
        // otherwise.
        if (highlightedPartSet) {
            result.highlightedPart = highlightedPart
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: BillingCountriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("copyKey")
        stringAdapter.toJson(writer, value.copyKey)
        writer.name("isOptenReady")
        booleanAdapter.toJson(writer, value.isOptenReady)
        writer.name("highlightedPart")
        // Written even when null, and the writer's serializeNulls setting decides whether the key
        // appears in the output.
        nullableStringAdapter.toJson(writer, value.highlightedPart)
        writer.endObject()
    }
}
