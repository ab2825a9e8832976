/*
 * Converts PostpaidGWRequest to and from a JSON object with three required keys. fromJson reads
 * into nullable locals and skips unknown keys. It builds the request only after the closing brace,
 * so the keys may come in any order. toJson writes pumpNumber, siteId and stationId in that order.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostpaidGWRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostpaidGWRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pumpNumber",
            "siteId", "stationId")

    /**
     * Int::class.java names the primitive int type rather than the boxed one, so this delegate
     * treats a JSON null as an error instead of a value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pumpNumber")

    /**
     * Used for both siteId and stationId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "siteId")

    override fun toString(): String = "GeneratedJsonAdapter(PostpaidGWRequest)"

    override fun fromJson(reader: JsonReader): PostpaidGWRequest {
        var pumpNumber: Int? = null
        var siteId: String? = null
        var stationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pumpNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpNumber",
                    "pumpNumber", reader)
                1 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId",
                    "siteId", reader)
                2 -> stationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationId",
                    "stationId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in the order written. When several keys are absent, the error
        // names the first one: {"siteId":"a"} fails on pumpNumber.
        return PostpaidGWRequest(
            pumpNumber = pumpNumber ?: throw Util.missingProperty("pumpNumber", "pumpNumber",
            reader),
            siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
            stationId = stationId ?: throw Util.missingProperty("stationId", "stationId", reader)
        )
    }

    /**
     * Throws on a null request instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PostpaidGWRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pumpNumber")
        intAdapter.toJson(writer, value_.pumpNumber)
        writer.name("siteId")
        stringAdapter.toJson(writer, value_.siteId)
        writer.name("stationId")
        stringAdapter.toJson(writer, value_.stationId)
        writer.endObject()
    }
}
