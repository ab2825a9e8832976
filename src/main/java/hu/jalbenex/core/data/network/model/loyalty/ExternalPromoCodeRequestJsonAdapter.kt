/*
 * Converts ExternalPromoCodeRequest to and from a JSON object with a single string key. fromJson
 * ignores unknown keys and requires externalPromoCodeId to be present and non-null, while toJson
 * writes just that key. A null request throws, so nullable use needs nullSafe().
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ExternalPromoCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalPromoCodeRequest>() {

    /**
     * Index 0 of these options is the only name fromJson reads. Any other name returns -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("externalPromoCodeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalPromoCodeId")

    /**
     * The capacity of 46 equals the length of "GeneratedJsonAdapter(ExternalPromoCodeRequest)".
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ExternalPromoCodeRequest").append(')') }

    override fun fromJson(reader: JsonReader): ExternalPromoCodeRequest? {
        var externalPromoCodeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here with the path. An absent key leaves the local
                // null and is reported after the loop.
                0 -> externalPromoCodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalPromoCodeId", "externalPromoCodeId", reader)
            }
        }
        reader.endObject()
        // missingProperty throws when the key never appeared, so a request is never built without
        // an id.
        return ExternalPromoCodeRequest(
            externalPromoCodeId = (
                externalPromoCodeId ?: throw Util.missingProperty("externalPromoCodeId", "externalPromoCodeId", reader)
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        request: ExternalPromoCodeRequest?,
    ) {
        // A null request cannot be written as JSON null by this adapter itself.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalPromoCodeId")
        stringAdapter.toJson(writer, request.externalPromoCodeId)
        writer.endObject()
    }
}
