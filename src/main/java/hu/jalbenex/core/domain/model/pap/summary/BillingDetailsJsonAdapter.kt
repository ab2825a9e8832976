/*
 * Converts BillingDetails to and from a JSON object with one string field, billingAddressId, using
 * Moshi's streaming reader and writer. Reading matches each key against a prebuilt options table,
 * skips keys it does not know, and builds the object only after the closing brace, so a missing or
 * null id fails the whole read.
 */
package hu.jalbenex.core.domain.model.pap.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class BillingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BillingDetails>() {
    /**
     * selectName returns 0 for billingAddressId, the only entry here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billingAddressId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "billingAddressId")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(BillingDetails)") }

    override fun fromJson(reader: JsonReader): BillingDetails {
        var billingAddressId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, while a key that never appears fails after
                    // the loop; if the key repeats, the last value wins.
                    billingAddressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddressId", "billingAddressId", reader)
                }
                -1 -> {
                    // The name and its value are both consumed, so an unknown nested object or
                    // array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BillingDetails(
                billingAddressId = billingAddressId ?: throw Util.missingProperty("billingAddressId", "billingAddressId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillingDetails?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingAddressId")
        stringAdapter.toJson(writer, value_.billingAddressId)
        writer.endObject()
    }
}
