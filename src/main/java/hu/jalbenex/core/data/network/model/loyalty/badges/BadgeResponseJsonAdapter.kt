/*
 * Converts the outer badge response, a JSON object whose only recognised key is loyaltyBadges, to
 * and from BadgeResponse. It reads the array through a list adapter obtained from Moshi, which
 * handles each element with the adapter Moshi supplies for BadgeItemResponse. Every other key is
 * skipped.
 */
package hu.jalbenex.core.data.network.model.loyalty.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BadgeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loyaltyBadges")

    /**
     * The parameterized List<BadgeItemResponse> type makes Moshi decode each array element with
     * the item adapter. If any one badge is malformed or lacks a required key, the whole response
     * fails.
     */
    private val listOfBadgeItemResponseAdapter: JsonAdapter<List<BadgeItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BadgeItemResponse::class.java), emptySet(), "loyaltyBadges")

    override fun toString(): String = "GeneratedJsonAdapter(BadgeResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BadgeResponse {
        reader.beginObject()
        // An empty array is accepted and gives an empty list. Only a null value or a missing
        // loyaltyBadges key makes the read fail.
        var loyaltyBadges: List<BadgeItemResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    loyaltyBadges = listOfBadgeItemResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("loyaltyBadges", "loyaltyBadges", reader)
            }
        }

        reader.endObject()
        return BadgeResponse(
            loyaltyBadges = loyaltyBadges ?: throw Util.missingProperty("loyaltyBadges", "loyaltyBadges", reader)
        )
    }

    /**
     * The single loyaltyBadges key is always written. A null response is rejected in the same way
     * as in the item adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BadgeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loyaltyBadges")
        listOfBadgeItemResponseAdapter.toJson(writer, value_.loyaltyBadges)
        writer.endObject()
    }

}
