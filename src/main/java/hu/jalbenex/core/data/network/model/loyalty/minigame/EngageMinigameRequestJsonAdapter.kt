/*
 * Converts EngageMinigameRequest to and from JSON with Moshi. It matches the keys against a fixed
 * name table and reads each value with an adapter taken from the Moshi instance. Reading accepts
 * keys in any order, skips unknown keys, and throws JsonDataException on a null or missing field.
 * Writing always emits the three fields in one fixed order.
 */
package hu.jalbenex.core.data.network.model.loyalty.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EngageMinigameRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EngageMinigameRequest>() {
    /**
     * The index of each name (0, 1, 2) is the branch that fromJson's when takes, so reordering
     * these names would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "loyaltyProgramMemberId", "campaignId")

    private val minigameTypeAdapter: JsonAdapter<MinigameType> =
        moshi.adapter(MinigameType::class.java, emptySet(), "type")

    /**
     * One String adapter serves both id fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyProgramMemberId")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EngageMinigameRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EngageMinigameRequest {
        var type: MinigameType? = null
        var loyaltyProgramMemberId: String? = null
        var campaignId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name, or -1 for a key that is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> type = minigameTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> loyaltyProgramMemberId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loyaltyProgramMemberId", "loyaltyProgramMemberId", reader)
                2 -> campaignId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("campaignId", "campaignId", reader)
                -1 -> {
                    // On -1, both the name and the value are skipped, so {"extra":1} is ignored. A
                    // repeated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws missingProperty, for example when campaignId is
        // absent.
        return EngageMinigameRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            loyaltyProgramMemberId = loyaltyProgramMemberId
                ?: throw Util.missingProperty("loyaltyProgramMemberId", "loyaltyProgramMemberId", reader),
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EngageMinigameRequest?) {
        // A null value is rejected; callers wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        minigameTypeAdapter.toJson(writer, value_.type)
        writer.name("loyaltyProgramMemberId")
        stringAdapter.toJson(writer, value_.loyaltyProgramMemberId)
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.endObject()
    }
}
