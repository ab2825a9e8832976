/*
 * Converts a Campaign to and from a JSON object of nineteen keys. fromJson scans keys in any order
 * into nullable locals. It throws on a JSON null for a non-null property and, after the object
 * closes, on any absent required key, while nullable properties stay null when absent.
 * isSpecialOffer is the one property tracked in the _mask0 bitmask. When its key is present the
 * primary constructor is called; otherwise a reflective Kotlin default-arguments constructor,
 * cached in constructorRef, lets Campaign supply its declared default. toJson writes every
 * property in the same order as options.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CampaignJsonAdapter(moshi: Moshi) : JsonAdapter<Campaign?>() {
    /**
     * selectName returns indices 0 to 18 from this list, and each index maps to one branch in
     * fromJson, so the list and the when branches must stay in step. Index 18 is also the bit
     * cleared in _mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignDateFrom", "campaignDateTo", "campaignDescription", "campaignGroupName", "campaignId", "campaignName", "category", "completedCredits", "memberCompletionDate", "mileStoneDescription", "mileStoneName", "requiredCredits", "status", "viewType", "availableInMainScreen", "campaignCompletionCount", "campaignCompletionMaxCount", "iconUrl", "isSpecialOffer")

    /**
     * Long::class.java is the primitive long type, used for the two required dates, while
     * nullableLongAdapter uses the boxed type so that JSON null is accepted.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "campaignDateFrom",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "campaignDescription",
    )

    /**
     * campaignGroupName is decoded as a ChallengeType rather than as text, so its accepted values
     * come from whatever adapter Moshi supplies for that type.
     */
    private val challengeTypeAdapter: JsonAdapter<ChallengeType> = moshi.adapter(
        ChallengeType::class.java,
        emptySet(),
        "campaignGroupName",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "campaignId",
    )

    /**
     * javaObjectType asks for the boxed Integer, so this adapter can return null; four count and
     * credit properties share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "completedCredits",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "memberCompletionDate",
    )

    /**
     * status and viewType are both required, so a JSON null for either throws in fromJson.
     */
    private val campaignStatusAdapter: JsonAdapter<CampaignStatus> = moshi.adapter(
        CampaignStatus::class.java,
        emptySet(),
        "status",
    )

    private val campaignViewTypeAdapter: JsonAdapter<CampaignViewType> = moshi.adapter(
        CampaignViewType::class.java,
        emptySet(),
        "viewType",
    )

    /**
     * Shared by availableInMainScreen and isSpecialOffer, both non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "availableInMainScreen",
    )

    @Volatile
    private var constructorRef: Constructor<Campaign>? = null

    /**
     * 30 is 21 characters for the prefix, 8 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Campaign").append(')')
    }

    @Suppress("KotlinConstantConditions", "LocalVariableName")
    override fun fromJson(reader: JsonReader): Campaign {

        // -1 sets every bit, and a set bit at position 18 marks isSpecialOffer as absent so that
        // the default-arguments constructor fills it from Campaign's declaration.
        var _mask0 = -1
        var campaignDateFrom: Long? = null
        var campaignDateTo: Long? = null
        var campaignDescription: String? = null
        var campaignGroupName: ChallengeType? = null
        var campaignId: String? = null
        var campaignName: String? = null
        var category: String? = null
        var completedCredits: Int? = null
        var memberCompletionDate: Long? = null
        var mileStoneDescription: String? = null
        var mileStoneName: String? = null
        var requiredCredits: Int? = null
        var status: CampaignStatus? = null
        var viewType: CampaignViewType? = null
        var availableInMainScreen: Boolean? = null
        var campaignCompletionCount: Int? = null
        var campaignCompletionMaxCount: Int? = null
        var iconUrl: String? = null
        // Kept non-null so it can go straight into a constructor. When the key is absent, its
        // false reaches only the default-arguments path, where bit 18 makes the constructor use
        // Campaign's declared default instead.
        var isSpecialOffer = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which the last branch handles.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null throws at once, while an absent key is
                    // reported only after the loop by missingProperty.
                    campaignDateFrom = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "campaignDateFrom",
                        "campaignDateFrom",
                        reader,
                    )
                }
                1 -> {
                    campaignDateTo = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "campaignDateTo",
                        "campaignDateTo",
                        reader,
                    )
                }
                2 -> {
                    // Nullable properties accept both JSON null and an absent key, leaving the
                    // local null in either case.
                    campaignDescription = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    campaignGroupName = challengeTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "campaignGroupName",
                        "campaignGroupName",
                        reader,
                    )
                }
                4 -> {
                    campaignId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "campaignId",
                        "campaignId",
                        reader,
                    )
                }
                5 -> {
                    campaignName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "campaignName",
                        "campaignName",
                        reader,
                    )
                }
                6 -> {
                    category = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    completedCredits = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    memberCompletionDate = nullableLongAdapter.fromJson(reader)
                }
                9 -> {
                    mileStoneDescription = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    mileStoneName = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    requiredCredits = nullableIntAdapter.fromJson(reader)
                }
                12 -> {
                    status = campaignStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                }
                13 -> {
                    viewType = campaignViewTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "viewType",
                        "viewType",
                        reader,
                    )
                }
                14 -> {
                    availableInMainScreen = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "availableInMainScreen",
                        "availableInMainScreen",
                        reader,
                    )
                }
                15 -> {
                    campaignCompletionCount = nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    campaignCompletionMaxCount = nullableIntAdapter.fromJson(reader)
                }
                17 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    isSpecialOffer = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isSpecialOffer",
                        "isSpecialOffer",
                        reader,
                    )
                    // Clearing bit 18 records that isSpecialOffer came from the JSON: 1 shl 18 is
                    // 262144, and its inverse is -262145, the value checked after the loop.
                    _mask0 = _mask0 and (1 shl 18).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their full values are dropped, so extra fields in the input
                    // do not make decoding fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used.
        return if (_mask0 == (1 shl 18).inv()) {
            // Reached only when _mask0 equals -262145, meaning the one tracked bit was cleared;
            // required properties still throw missingProperty if their key was absent.
            Campaign(
                campaignDateFrom = campaignDateFrom ?: throw missingProperty("campaignDateFrom", "campaignDateFrom", reader),
                campaignDateTo = campaignDateTo ?: throw missingProperty("campaignDateTo", "campaignDateTo", reader),
                campaignDescription = campaignDescription,
                campaignGroupName = campaignGroupName ?: throw missingProperty("campaignGroupName", "campaignGroupName", reader),
                campaignId = campaignId ?: throw missingProperty("campaignId", "campaignId", reader),
                campaignName = campaignName ?: throw missingProperty("campaignName", "campaignName", reader),
                category = category,
                completedCredits = completedCredits,
                memberCompletionDate = memberCompletionDate,
                mileStoneDescription = mileStoneDescription,
                mileStoneName = mileStoneName,
                requiredCredits = requiredCredits,
                status = status ?: throw missingProperty("status", "status", reader),
                viewType = viewType ?: throw missingProperty("viewType", "viewType", reader),
                availableInMainScreen = availableInMainScreen ?: throw missingProperty(
                    "availableInMainScreen",
                    "availableInMainScreen",
                    reader,
                ),
                campaignCompletionCount = campaignCompletionCount,
                campaignCompletionMaxCount = campaignCompletionMaxCount,
                iconUrl = iconUrl,
                isSpecialOffer = isSpecialOffer,
            )
        } else {
            // The signature lists all nineteen property types, then an Int for the mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type. Primitive versus boxed classes must match
            // Campaign's parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Campaign> = this.constructorRef
                ?: Campaign::class.java.getDeclaredConstructor(Long::class.java, Long::class.java, String::class.java, ChallengeType::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, CampaignStatus::class.java, CampaignViewType::class.java, Boolean::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the signature order, _mask0 is still -1 here, and the final null
            // fills the marker slot. The same required-property checks as on the primary path
            // apply.
            localConstructor.newInstance(
                campaignDateFrom ?: throw missingProperty("campaignDateFrom", "campaignDateFrom", reader),
                campaignDateTo ?: throw missingProperty("campaignDateTo", "campaignDateTo", reader),
                campaignDescription,
                campaignGroupName ?: throw missingProperty("campaignGroupName", "campaignGroupName", reader),
                campaignId ?: throw missingProperty("campaignId", "campaignId", reader),
                campaignName ?: throw missingProperty("campaignName", "campaignName", reader),
                category,
                completedCredits,
                memberCompletionDate,
                mileStoneDescription,
                mileStoneName,
                requiredCredits,
                status ?: throw missingProperty("status", "status", reader),
                viewType ?: throw missingProperty("viewType", "viewType", reader),
                availableInMainScreen ?: throw missingProperty("availableInMainScreen", "availableInMainScreen", reader),
                campaignCompletionCount,
                campaignCompletionMaxCount,
                iconUrl,
                isSpecialOffer,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Campaign?) {
        if (value_ == null) {
            // A null Campaign is refused; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignDateFrom")
        longAdapter.toJson(writer, value_.campaignDateFrom)
        writer.name("campaignDateTo")
        longAdapter.toJson(writer, value_.campaignDateTo)
        writer.name("campaignDescription")
        // Null values of nullable properties go through the writer's nullValue, so whether such
        // keys appear follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.campaignDescription)
        writer.name("campaignGroupName")
        challengeTypeAdapter.toJson(writer, value_.campaignGroupName)
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("campaignName")
        stringAdapter.toJson(writer, value_.campaignName)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("completedCredits")
        nullableIntAdapter.toJson(writer, value_.completedCredits)
        writer.name("memberCompletionDate")
        nullableLongAdapter.toJson(writer, value_.memberCompletionDate)
        writer.name("mileStoneDescription")
        nullableStringAdapter.toJson(writer, value_.mileStoneDescription)
        writer.name("mileStoneName")
        nullableStringAdapter.toJson(writer, value_.mileStoneName)
        writer.name("requiredCredits")
        nullableIntAdapter.toJson(writer, value_.requiredCredits)
        writer.name("status")
        campaignStatusAdapter.toJson(writer, value_.status)
        writer.name("viewType")
        campaignViewTypeAdapter.toJson(writer, value_.viewType)
        writer.name("availableInMainScreen")
        booleanAdapter.toJson(writer, value_.availableInMainScreen)
        writer.name("campaignCompletionCount")
        nullableIntAdapter.toJson(writer, value_.campaignCompletionCount)
        writer.name("campaignCompletionMaxCount")
        nullableIntAdapter.toJson(writer, value_.campaignCompletionMaxCount)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("isSpecialOffer")
        // isSpecialOffer is written even when it holds Campaign's default, so a round trip keeps
        // the key present and decoding takes the primary-constructor path.
        booleanAdapter.toJson(writer, value_.isSpecialOffer)
        writer.endObject()
    }
}
