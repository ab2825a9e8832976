/*
 * A Moshi adapter that maps a JSON object to AgencyGame and back using sixteen keys: the fifteen
 * Campaign fields it shares plus a nested agencyGame object, which is handed to the AgencyGameExt
 * adapter. fromJson reads keys in any order into nullable locals. It rejects explicit nulls for
 * non-null fields as they arrive, and after the object ends it throws for any required key never
 * seen. toJson writes the same sixteen keys in fixed order. Campaign's completion counts, iconUrl
 * and isSpecialOffer are never read or written, so after a round trip they are null and false.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class AgencyGameJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyGame>() {
    /**
     * selectName returns the position in this list, and branches 0 to 15 in fromJson depend on
     * this order. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "campaignDateFrom",
        "campaignDateTo",
        "campaignDescription",
        "campaignGroupName",
        "campaignId",
        "campaignName",
        "category",
        "completedCredits",
        "memberCompletionDate",
        "mileStoneDescription",
        "mileStoneName",
        "requiredCredits",
        "status",
        "viewType",
        "availableInMainScreen",
        "agencyGame"
    )

    /**
     * This is a primitive long adapter, shared by the two required date fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "campaignDateFrom")

    /**
     * This adapter is reused for every optional text field: campaignDescription, category,
     * mileStoneDescription and mileStoneName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "campaignDescription")

    /**
     * Every adapter here is looked up once, when this adapter is built. Moshi must therefore be
     * able to supply adapters for ChallengeType, CampaignStatus, CampaignViewType and
     * AgencyGameExt, or construction throws.
     */
    private val challengeTypeAdapter: JsonAdapter<ChallengeType> = moshi.adapter(ChallengeType::class.java, emptySet(), "campaignGroupName")

    /**
     * This uses the same String type as nullableStringAdapter but serves only campaignId and
     * campaignName. A null for either is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "campaignId")

    /**
     * The boxed Int type lets completedCredits and requiredCredits be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "completedCredits")

    /**
     * memberCompletionDate uses a boxed Long, unlike the primitive longAdapter used for the two
     * required dates.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "memberCompletionDate")

    private val campaignStatusAdapter: JsonAdapter<CampaignStatus> = moshi.adapter(CampaignStatus::class.java, emptySet(), "status")

    private val campaignViewTypeAdapter: JsonAdapter<CampaignViewType> = moshi.adapter(CampaignViewType::class.java, emptySet(), "viewType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "availableInMainScreen")

    /**
     * The nested object is parsed by the AgencyGameExt adapter. A null result is rejected in
     * branch 15.
     */
    private val agencyGameExtAdapter: JsonAdapter<AgencyGameExt> = moshi.adapter(AgencyGameExt::class.java, emptySet(), "agencyGame")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. The method never returns
     * null, because every failure is a thrown exception.
     */
    override fun fromJson(reader: JsonReader): AgencyGame? {
        reader.beginObject()
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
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
        var agencyGame: AgencyGameExt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, nested objects
                    // included. Campaign-only keys such as iconUrl also end up here, so their
                    // values are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    campaignDateFrom = longAdapter.fromJson(reader)
                    // The elvis expression only throws, and its value is discarded. It turns a
                    // present but null value into an unexpectedNull error that names the field,
                    // not a missing-property error.
                    campaignDateFrom
                        ?: throw Util.unexpectedNull("campaignDateFrom", "campaignDateFrom", reader)
                }
                1 -> {
                    campaignDateTo = longAdapter.fromJson(reader)
                    campaignDateTo
                        ?: throw Util.unexpectedNull("campaignDateTo", "campaignDateTo", reader)
                }
                // Optional fields accept null as it is and need no check.
                2 -> campaignDescription = nullableStringAdapter.fromJson(reader)
                3 -> {
                    campaignGroupName = challengeTypeAdapter.fromJson(reader)
                    campaignGroupName
                        ?: throw Util.unexpectedNull("campaignGroupName", "campaignGroupName", reader)
                }
                4 -> {
                    campaignId = stringAdapter.fromJson(reader)
                    campaignId
                        ?: throw Util.unexpectedNull("campaignId", "campaignId", reader)
                }
                5 -> {
                    campaignName = stringAdapter.fromJson(reader)
                    campaignName
                        ?: throw Util.unexpectedNull("campaignName", "campaignName", reader)
                }
                6 -> category = nullableStringAdapter.fromJson(reader)
                7 -> completedCredits = nullableIntAdapter.fromJson(reader)
                8 -> memberCompletionDate = nullableLongAdapter.fromJson(reader)
                9 -> mileStoneDescription = nullableStringAdapter.fromJson(reader)
                10 -> mileStoneName = nullableStringAdapter.fromJson(reader)
                11 -> requiredCredits = nullableIntAdapter.fromJson(reader)
                12 -> {
                    status = campaignStatusAdapter.fromJson(reader)
                    status
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                13 -> {
                    viewType = campaignViewTypeAdapter.fromJson(reader)
                    viewType
                        ?: throw Util.unexpectedNull("viewType", "viewType", reader)
                }
                14 -> {
                    availableInMainScreen = booleanAdapter.fromJson(reader)
                    availableInMainScreen
                        ?: throw Util.unexpectedNull("availableInMainScreen", "availableInMainScreen", reader)
                }
                15 -> {
                    // The nested adapter must find its own required consented key, or its
                    // exception propagates out of this call.
                    agencyGame = agencyGameExtAdapter.fromJson(reader)
                    agencyGame
                        ?: throw Util.unexpectedNull("agencyGame", "agencyGame", reader)
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in source order, so the first required field that is
        // missing is the one reported. Example: a body lacking both campaignId and status fails on
        // campaignId.
        return AgencyGame(
            campaignDateFrom = campaignDateFrom
                ?: throw Util.missingProperty("campaignDateFrom", "campaignDateFrom", reader),
            campaignDateTo = campaignDateTo
                ?: throw Util.missingProperty("campaignDateTo", "campaignDateTo", reader),
            campaignDescription = campaignDescription,
            campaignGroupName = campaignGroupName
                ?: throw Util.missingProperty("campaignGroupName", "campaignGroupName", reader),
            campaignId = campaignId
                ?: throw Util.missingProperty("campaignId", "campaignId", reader),
            campaignName = campaignName
                ?: throw Util.missingProperty("campaignName", "campaignName", reader),
            category = category,
            completedCredits = completedCredits,
            memberCompletionDate = memberCompletionDate,
            mileStoneDescription = mileStoneDescription,
            mileStoneName = mileStoneName,
            requiredCredits = requiredCredits,
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
            viewType = viewType
                ?: throw Util.missingProperty("viewType", "viewType", reader),
            availableInMainScreen = availableInMainScreen
                ?: throw Util.missingProperty("availableInMainScreen", "availableInMainScreen", reader),
            agencyGame = agencyGame
                ?: throw Util.missingProperty("agencyGame", "agencyGame", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgencyGame?) {
        // Null is refused rather than written. Wrap the adapter with nullSafe() to allow it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("campaignDateFrom")
        longAdapter.toJson(writer, value_.campaignDateFrom)
        writer.name("campaignDateTo")
        longAdapter.toJson(writer, value_.campaignDateTo)
        writer.name("campaignDescription")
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
        writer.name("agencyGame")
        // This writes agencyGame as a nested object holding the nine AgencyGameExt keys.
        agencyGameExtAdapter.toJson(writer, value_.agencyGame)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AgencyGame"})"
}
