/*
 * Reads and writes LoyaltyCardRequest as a JSON object with a single loyaltyCard key. fromJson
 * walks every key, keeps the loyaltyCard value and skips the rest. It then requires that the key
 * was present and not null. toJson rejects a null request and writes the one key.
 */
package hu.jalbenex.core.data.network.model.customer.loyaltycard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import text.format.PaddedStringBuilder
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class LoyaltyCardRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loyaltyCard")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "loyaltyCard"
    )

    override fun fromJson(reader: JsonReader): LoyaltyCardRequest {
        var loyaltyCard: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"loyaltyCard":"123","x":1}, the string "123" is kept and x is skipped. For
                // {"loyaltyCard":null}, this line throws instead of storing null.
                0 -> loyaltyCard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyCard", "loyaltyCard", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyCardRequest(
                loyaltyCard ?: throw Util.missingProperty("loyaltyCard", "loyaltyCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyCardRequest?) {
        // A null request is rejected rather than written as JSON null; a caller that needs JSON
        // null must wrap the adapter with nullSafe().
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loyaltyCard")
        stringAdapter.toJson(writer, value.loyaltyCard)
        writer.endObject()
    }

    override fun toString(): String = PaddedStringBuilder.build(40, "GeneratedJsonAdapter(LoyaltyCardRequest)", "toString(...)")

}
