package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import xc.n_2

import yc.c_2

class AgencyGameJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyGame>() {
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

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "campaignDateFrom")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "campaignDescription")

    private val challengeTypeAdapter: JsonAdapter<ChallengeType> = moshi.adapter(ChallengeType::class.java, emptySet(), "campaignGroupName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "campaignId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "completedCredits")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "memberCompletionDate")

    private val campaignStatusAdapter: JsonAdapter<CampaignStatus> = moshi.adapter(CampaignStatus::class.java, emptySet(), "status")

    private val campaignViewTypeAdapter: JsonAdapter<CampaignViewType> = moshi.adapter(CampaignViewType::class.java, emptySet(), "viewType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "availableInMainScreen")

    private val agencyGameExtAdapter: JsonAdapter<AgencyGameExt> = moshi.adapter(AgencyGameExt::class.java, emptySet(), "agencyGame")

    override fun fromJson(reader: JsonReader): AgencyGame? {
        reader.b()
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
        while (reader.g()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
                0 -> {
                    campaignDateFrom = longAdapter.fromJson(reader)
                    campaignDateFrom
                        ?: throw c_2.l("campaignDateFrom", "campaignDateFrom", reader)
                }
                1 -> {
                    campaignDateTo = longAdapter.fromJson(reader)
                    campaignDateTo
                        ?: throw c_2.l("campaignDateTo", "campaignDateTo", reader)
                }
                2 -> campaignDescription = nullableStringAdapter.fromJson(reader)
                3 -> {
                    campaignGroupName = challengeTypeAdapter.fromJson(reader)
                    campaignGroupName
                        ?: throw c_2.l("campaignGroupName", "campaignGroupName", reader)
                }
                4 -> {
                    campaignId = stringAdapter.fromJson(reader)
                    campaignId
                        ?: throw c_2.l("campaignId", "campaignId", reader)
                }
                5 -> {
                    campaignName = stringAdapter.fromJson(reader)
                    campaignName
                        ?: throw c_2.l("campaignName", "campaignName", reader)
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
                        ?: throw c_2.l("status", "status", reader)
                }
                13 -> {
                    viewType = campaignViewTypeAdapter.fromJson(reader)
                    viewType
                        ?: throw c_2.l("viewType", "viewType", reader)
                }
                14 -> {
                    availableInMainScreen = booleanAdapter.fromJson(reader)
                    availableInMainScreen
                        ?: throw c_2.l("availableInMainScreen", "availableInMainScreen", reader)
                }
                15 -> {
                    agencyGame = agencyGameExtAdapter.fromJson(reader)
                    agencyGame
                        ?: throw c_2.l("agencyGame", "agencyGame", reader)
                }
            }
        }
        reader.d()
        return AgencyGame(
            campaignDateFrom = campaignDateFrom
                ?: throw c_2.f("campaignDateFrom", "campaignDateFrom", reader),
            campaignDateTo = campaignDateTo
                ?: throw c_2.f("campaignDateTo", "campaignDateTo", reader),
            campaignDescription = campaignDescription,
            campaignGroupName = campaignGroupName
                ?: throw c_2.f("campaignGroupName", "campaignGroupName", reader),
            campaignId = campaignId
                ?: throw c_2.f("campaignId", "campaignId", reader),
            campaignName = campaignName
                ?: throw c_2.f("campaignName", "campaignName", reader),
            category = category,
            completedCredits = completedCredits,
            memberCompletionDate = memberCompletionDate,
            mileStoneDescription = mileStoneDescription,
            mileStoneName = mileStoneName,
            requiredCredits = requiredCredits,
            status = status
                ?: throw c_2.f("status", "status", reader),
            viewType = viewType
                ?: throw c_2.f("viewType", "viewType", reader),
            availableInMainScreen = availableInMainScreen
                ?: throw c_2.f("availableInMainScreen", "availableInMainScreen", reader),
            agencyGame = agencyGame
                ?: throw c_2.f("agencyGame", "agencyGame", reader)
        )
    }

    override fun toJson(writer: n_2, value_: AgencyGame?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.j("campaignDateFrom")
        longAdapter.toJson(writer, value_.campaignDateFrom)
        writer.j("campaignDateTo")
        longAdapter.toJson(writer, value_.campaignDateTo)
        writer.j("campaignDescription")
        nullableStringAdapter.toJson(writer, value_.campaignDescription)
        writer.j("campaignGroupName")
        challengeTypeAdapter.toJson(writer, value_.campaignGroupName)
        writer.j("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.j("campaignName")
        stringAdapter.toJson(writer, value_.campaignName)
        writer.j("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.j("completedCredits")
        nullableIntAdapter.toJson(writer, value_.completedCredits)
        writer.j("memberCompletionDate")
        nullableLongAdapter.toJson(writer, value_.memberCompletionDate)
        writer.j("mileStoneDescription")
        nullableStringAdapter.toJson(writer, value_.mileStoneDescription)
        writer.j("mileStoneName")
        nullableStringAdapter.toJson(writer, value_.mileStoneName)
        writer.j("requiredCredits")
        nullableIntAdapter.toJson(writer, value_.requiredCredits)
        writer.j("status")
        campaignStatusAdapter.toJson(writer, value_.status)
        writer.j("viewType")
        campaignViewTypeAdapter.toJson(writer, value_.viewType)
        writer.j("availableInMainScreen")
        booleanAdapter.toJson(writer, value_.availableInMainScreen)
        writer.j("agencyGame")
        agencyGameExtAdapter.toJson(writer, value_.agencyGame)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AgencyGame"})"
}
