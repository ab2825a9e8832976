/*
 * Converts a CampaignCreationRequest to and from a JSON object with two required string keys,
 * campaignId and loyaltyProgramMemberId. fromJson collects values into nullable locals while
 * scanning keys in any order and skips unknown keys. It checks for absent keys only after the
 * object closes. toJson writes both keys in the order above and refuses a null value.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CampaignCreationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignCreationRequest?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("campaignId", "loyaltyProgramMemberId")

    /**
     * One adapter serves both properties, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "campaignId",
    )

    /**
     * 45 is 21 characters for the prefix, 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CampaignCreationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CampaignCreationRequest {
        var campaignId: String? = null
        var loyaltyProgramMemberId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key throws unexpectedNull here, which is distinct from
                // the missingProperty raised after the loop for an absent key.
                0 -> campaignId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "campaignId",
                    "campaignId",
                    reader,
                )
                1 -> loyaltyProgramMemberId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "loyaltyProgramMemberId",
                    "loyaltyProgramMemberId",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampaignCreationRequest(
            campaignId = campaignId ?: throw missingProperty("campaignId", "campaignId", reader),
            loyaltyProgramMemberId = loyaltyProgramMemberId ?: throw missingProperty(
                "loyaltyProgramMemberId",
                "loyaltyProgramMemberId",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignCreationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("loyaltyProgramMemberId")
        stringAdapter.toJson(writer, value_.loyaltyProgramMemberId)
        writer.endObject()
    }
}
