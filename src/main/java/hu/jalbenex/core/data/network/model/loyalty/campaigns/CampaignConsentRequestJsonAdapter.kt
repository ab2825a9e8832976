/*
 * Converts a CampaignConsentRequest to and from a JSON object with three required keys. fromJson
 * matches each key to an index in options and reads its value through the shared string or boolean
 * adapter into a nullable local. It builds the object only after endObject, so a JSON null fails
 * at once while an absent key fails at the end. toJson writes the three keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CampaignConsentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignConsentRequest?>() {
    /**
     * selectName returns the position of a key in this list, so the branches 0, 1 and 2 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignCrmId", "campaignId", "consent")

    /**
     * Both string properties share this adapter, and the trailing name only labels the lookup
     * rather than choosing a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "campaignCrmId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "consent",
    )

    /**
     * Capacity 44 is the exact length: 21 characters of prefix, 22 of class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CampaignConsentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CampaignConsentRequest {
        var campaignCrmId: String? = null
        var campaignId: String? = null
        var consent: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> campaignCrmId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "campaignCrmId",
                    "campaignCrmId",
                    reader,
                )
                1 -> campaignId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "campaignId",
                    "campaignId",
                    reader,
                )
                2 -> consent = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "consent",
                    "consent",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared; for example
        // {"campaignId":"a","consent":true} throws missingProperty for campaignCrmId.
        return CampaignConsentRequest(
            campaignCrmId = campaignCrmId ?: throw missingProperty("campaignCrmId", "campaignCrmId", reader),
            campaignId = campaignId ?: throw missingProperty("campaignId", "campaignId", reader),
            consent = consent ?: throw missingProperty("consent", "consent", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignConsentRequest?) {
        if (value_ == null) {
            // Null input is refused here; an adapter obtained through nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignCrmId")
        stringAdapter.toJson(writer, value_.campaignCrmId)
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("consent")
        booleanAdapter.toJson(writer, value_.consent)
        writer.endObject()
    }
}
