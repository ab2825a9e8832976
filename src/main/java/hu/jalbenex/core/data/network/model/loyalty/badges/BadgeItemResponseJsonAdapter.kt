/*
 * Converts one badge JSON object to and from BadgeItemResponse, reading keys in any order and
 * writing them in a fixed order. The constructor asks the given Moshi for one adapter per value
 * kind, and both fromJson and toJson send every field through those shared adapters. fromJson
 * keeps each field in a local variable while it scans the object and builds the response only
 * after endObject, so required keys are checked once the whole object has been seen. Eight keys
 * must be present and non-null, and the other nine may be absent or null.
 */
package hu.jalbenex.core.data.network.model.loyalty.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus

class BadgeItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeItemResponse>() {
    /**
     * The order of these keys fixes the index that selectName returns, so index 0 is title and 16
     * is loyaltyBadgeID. The when branches in fromJson depend on that same order, so inserting or
     * reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title","description","image",
        "imageDarkMode","badgeLevelThreshold","currentBadgeLevel","level",
        "stampsNeeded","endDate","validity","badgeEarnedDate",
        "status","badgeGroup","type","consentNeeded",
        "loyaltyMemberBadgeID", "loyaltyBadgeID")

    /**
     * All eight required text keys share this adapter, not only title, despite the field name
     * passed here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * This adapter uses the primitive int type and reads only the required badgeLevelThreshold.
     * The three optional counts use the boxed adapter below so that they can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "badgeLevelThreshold")

    /**
     * The boxed Integer type lets a JSON null become a Kotlin null. currentBadgeLevel, level and
     * stampsNeeded share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentBadgeLevel")

    /**
     * The three optional Long keys share this boxed adapter: endDate, validity and
     * badgeEarnedDate.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "endDate")

    private val nullableLoyaltyBadgeStatusAdapter: JsonAdapter<LoyaltyBadgeStatus?> =
        moshi.adapter(LoyaltyBadgeStatus::class.java, emptySet(), "status")

    /**
     * This is the same String type as stringAdapter but typed nullable. It is used for type and
     * loyaltyMemberBadgeID, where null is allowed.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(BadgeItemResponse)"

    /**
     * Every local starts as null, so after the loop a null means the key never appeared. This lets
     * the code tell a missing required key from one set to null. For example, {"title":null} fails
     * at that key with unexpectedNull, while an object with no title key fails after endObject
     * with missingProperty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BadgeItemResponse {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var image: String? = null
        var imageDarkMode: String? = null
        var badgeLevelThreshold: Int? = null
        var currentBadgeLevel: Int? = null
        var level: Int? = null
        var stampsNeeded: Int? = null
        var endDate: Long? = null
        var validity: Long? = null
        var badgeEarnedDate: Long? = null
        var status: LoyaltyBadgeStatus? = null
        var badgeGroup: String? = null
        var type: String? = null
        var consentNeeded: String? = null
        var loyaltyMemberBadgeID: String? = null
        var loyaltyBadgeID: String? = null
        // If a key appears twice in the object, it is read again and overwrites the earlier value,
        // so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key not in options is skipped, name and value together, so the reader
                    // stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key throws at once on an explicit null instead of storing it.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                3 -> imageDarkMode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageDarkMode", "imageDarkMode", reader)
                4 -> badgeLevelThreshold = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("badgeLevelThreshold", "badgeLevelThreshold", reader)
                // Optional keys treat null and absence the same way: both leave the local null,
                // and the constructor receives null.
                5 -> currentBadgeLevel = nullableIntAdapter.fromJson(reader)
                6 -> level = nullableIntAdapter.fromJson(reader)
                7 -> stampsNeeded = nullableIntAdapter.fromJson(reader)
                8 -> endDate = nullableLongAdapter.fromJson(reader)
                9 -> validity = nullableLongAdapter.fromJson(reader)
                10 -> badgeEarnedDate = nullableLongAdapter.fromJson(reader)
                11 -> status = nullableLoyaltyBadgeStatusAdapter.fromJson(reader)
                12 -> badgeGroup = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("badgeGroup", "badgeGroup", reader)
                13 -> type = nullableStringAdapter.fromJson(reader)
                14 -> consentNeeded = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("consentNeeded", "consentNeeded", reader)
                15 -> loyaltyMemberBadgeID = nullableStringAdapter.fromJson(reader)
                16 -> loyaltyBadgeID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("loyaltyBadgeID", "loyaltyBadgeID", reader)
            }
        }

        // endObject must come after the loop and before construction. The missingProperty checks
        // run only here, after every key has had its chance to appear.
        reader.endObject()
        // An object that holds all eight required keys and no optional ones produces a response
        // whose nine optional fields are null.
        return BadgeItemResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            imageDarkMode = imageDarkMode ?: throw Util.missingProperty("imageDarkMode", "imageDarkMode", reader),
            badgeLevelThreshold = badgeLevelThreshold ?: throw Util.missingProperty("badgeLevelThreshold", "badgeLevelThreshold", reader),
            currentBadgeLevel = currentBadgeLevel,
            level = level,
            stampsNeeded = stampsNeeded,
            endDate = endDate,
            validity = validity,
            badgeEarnedDate = badgeEarnedDate,
            status = status,
            badgeGroup = badgeGroup ?: throw Util.missingProperty("badgeGroup", "badgeGroup", reader),
            type = type,
            consentNeeded = consentNeeded ?: throw Util.missingProperty("consentNeeded", "consentNeeded", reader),
            loyaltyMemberBadgeID = loyaltyMemberBadgeID,
            loyaltyBadgeID = loyaltyBadgeID ?: throw Util.missingProperty("loyaltyBadgeID", "loyaltyBadgeID", reader),

        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that need JSON null wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BadgeItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 17 keys are written in the same order as options, each through the adapter that
        // reads it. Optional fields that are null are still handed to their adapters, and whether
        // such a key appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("imageDarkMode")
        stringAdapter.toJson(writer, value_.imageDarkMode)
        writer.name("badgeLevelThreshold")
        intAdapter.toJson(writer, value_.badgeLevelThreshold)
        writer.name("currentBadgeLevel")
        nullableIntAdapter.toJson(writer, value_.currentBadgeLevel)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("stampsNeeded")
        nullableIntAdapter.toJson(writer, value_.stampsNeeded)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.name("validity")
        nullableLongAdapter.toJson(writer, value_.validity)
        writer.name("badgeEarnedDate")
        nullableLongAdapter.toJson(writer, value_.badgeEarnedDate)
        writer.name("status")
        nullableLoyaltyBadgeStatusAdapter.toJson(writer, value_.status)
        writer.name("badgeGroup")
        stringAdapter.toJson(writer, value_.badgeGroup)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("consentNeeded")
        stringAdapter.toJson(writer, value_.consentNeeded)
        writer.name("loyaltyMemberBadgeID")
        nullableStringAdapter.toJson(writer, value_.loyaltyMemberBadgeID)
        writer.name("loyaltyBadgeID")
        stringAdapter.toJson(writer, value_.loyaltyBadgeID)
        writer.endObject()
    }

}
