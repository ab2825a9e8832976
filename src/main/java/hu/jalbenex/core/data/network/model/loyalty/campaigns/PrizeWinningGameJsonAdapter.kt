/*
 * Converts a campaign JSON object to and from PrizeWinningGame with Moshi, handling nine required
 * and seven optional fields. Scalars, strings and three enum-like types go through adapters
 * fetched once from the Moshi instance in the constructor. The nested prizeWinningGame object is
 * delegated to whatever adapter Moshi supplies for PrizeWinningGameExt. fromJson collects values
 * by key index and checks the required ones only after the whole object is read, and toJson writes
 * the sixteen keys in the same order. The options list, the when indices and the constructor
 * argument order must stay aligned.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER FOR PRIZE WINNING GAME OBJECT**/
class PrizeWinningGameJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeWinningGame>() {
    /**
     * selectName returns a matched key's position in this list, so index 0 is campaignDateFrom and
     * 15 is prizeWinningGame; the when in fromJson depends on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
            "prizeWinningGame"
        )
    /**
     * Non-null Long adapter shared by both campaign dates.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType, emptySet(),
            "campaignDateFrom"
        )
    /**
     * nullableStringAdapter and stringAdapter both target String and differ only in how fromJson
     * treats their result. stringAdapter is used for the required campaignId and campaignName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "campaignDescription")
    private val challengeTypeAdapter: JsonAdapter<ChallengeType> =
        moshi.adapter(
            ChallengeType::class.java, emptySet(),
            "campaignGroupName"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "campaignId")
    /**
     * Shared by the optional counters completedCredits and requiredCredits.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "completedCredits")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "memberCompletionDate")
    private val campaignStatusAdapter: JsonAdapter<CampaignStatus> =
        moshi.adapter(
            CampaignStatus::class.java, emptySet(),
            "status"
        )
    private val campaignViewTypeAdapter: JsonAdapter<CampaignViewType> =
        moshi.adapter(
            CampaignViewType::class.java, emptySet(),
            "viewType"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "availableInMainScreen"
        )
    /**
     * Adapter for the nested object; any rules enforced by the adapter Moshi returns for
     * PrizeWinningGameExt also apply while reading prizeWinningGame.
     */
    private val prizeWinningGameExtAdapter: JsonAdapter<PrizeWinningGameExt> =
        moshi.adapter(
            PrizeWinningGameExt::class.java,
            emptySet(), "prizeWinningGame"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrizeWinningGame)"
    }

    /**
     * Every local starts as null, so after the loop null means the key was absent or, for optional
     * fields, held JSON null. Repeated keys overwrite, leaving the last value.
     */
    override fun fromJson(reader: JsonReader): PrizeWinningGame {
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
        var prizeWinningGame: PrizeWinningGameExt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A required field fails as soon as its value decodes to null, with a message
                // carrying the reader path; a missing key is only detected after endObject.
                0 ->
                    campaignDateFrom =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "campaignDateFrom",
                            "campaignDateFrom",
                            reader
                        )

                1 ->
                    campaignDateTo =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "campaignDateTo",
                            "campaignDateTo",
                            reader
                        )

                2 -> campaignDescription = nullableStringAdapter.fromJson(reader)
                3 ->
                    campaignGroupName =
                        challengeTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "campaignGroupName", "campaignGroupName",
                            reader
                        )

                4 ->
                    campaignId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "campaignId", "campaignId",
                            reader
                        )

                5 ->
                    campaignName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "campaignName",
                            "campaignName",
                            reader
                        )

                // Optional fields keep null for both an explicit null and a missing key, and the
                // two cases are not told apart.
                6 -> category = nullableStringAdapter.fromJson(reader)
                7 -> completedCredits = nullableIntAdapter.fromJson(reader)
                8 -> memberCompletionDate = nullableLongAdapter.fromJson(reader)
                9 -> mileStoneDescription = nullableStringAdapter.fromJson(reader)
                10 -> mileStoneName = nullableStringAdapter.fromJson(reader)
                11 -> requiredCredits = nullableIntAdapter.fromJson(reader)
                12 ->
                    status =
                        campaignStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "status", "status",
                            reader
                        )

                13 ->
                    viewType =
                        campaignViewTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "viewType", "viewType",
                            reader
                        )

                14 ->
                    availableInMainScreen =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "availableInMainScreen", "availableInMainScreen",
                            reader
                        )

                // The nested object is required: a null value fails here, and a missing key fails
                // in the constructor call below.
                15 ->
                    prizeWinningGame =
                        prizeWinningGameExtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "prizeWinningGame", "prizeWinningGame",
                            reader
                        )
            }
        }
        // Required-field checks run after endObject, so the whole object is consumed before a
        // missing property is reported.
        reader.endObject()
        // Arguments are positional and must match the PrizeWinningGame constructor order;
        // campaignId and campaignName, or the two dates, could be swapped without a compile error.
        // Checks run left to right, so for {} the error names campaignDateFrom. For an object
        // lacking only viewType and prizeWinningGame, the error names viewType.
        return PrizeWinningGame(
            campaignDateFrom ?: throw missingProperty(
                "campaignDateFrom",
                "campaignDateFrom",
                reader
            ),
            campaignDateTo ?: throw missingProperty(
                "campaignDateTo",
                "campaignDateTo",
                reader
            ),
            campaignDescription,
            campaignGroupName ?: throw missingProperty(
                "campaignGroupName", "campaignGroupName",
                reader
            ),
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
            availableInMainScreen ?: throw missingProperty(
                "availableInMainScreen", "availableInMainScreen",
                reader
            ),
            prizeWinningGame ?: throw missingProperty(
                "prizeWinningGame", "prizeWinningGame",
                reader
            )
        )
    }

    /**
     * A null game is rejected rather than written as JSON null; the message points to nullSafe()
     * for nullable values.
     */
    override fun toJson(
        writer: JsonWriter,
        game: PrizeWinningGame?,
    ) {
        if (game == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is written in options order, and each value goes through the same adapter
        // fromJson uses for it.
        writer.beginObject()
        writer.name("campaignDateFrom")
        longAdapter.toJson(writer, game.campaignDateFrom)
        writer.name("campaignDateTo")
        longAdapter.toJson(writer, game.campaignDateTo)
        writer.name("campaignDescription")
        nullableStringAdapter.toJson(writer, game.campaignDescription)
        writer.name("campaignGroupName")
        challengeTypeAdapter.toJson(writer, game.campaignGroupName)
        writer.name("campaignId")
        stringAdapter.toJson(writer, game.campaignId)
        writer.name("campaignName")
        stringAdapter.toJson(writer, game.campaignName)
        writer.name("category")
        nullableStringAdapter.toJson(writer, game.category)
        writer.name("completedCredits")
        nullableIntAdapter.toJson(writer, game.completedCredits)
        writer.name("memberCompletionDate")
        nullableLongAdapter.toJson(writer, game.memberCompletionDate)
        writer.name("mileStoneDescription")
        nullableStringAdapter.toJson(writer, game.mileStoneDescription)
        writer.name("mileStoneName")
        nullableStringAdapter.toJson(writer, game.mileStoneName)
        writer.name("requiredCredits")
        nullableIntAdapter.toJson(writer, game.requiredCredits)
        writer.name("status")
        campaignStatusAdapter.toJson(writer, game.status)
        writer.name("viewType")
        campaignViewTypeAdapter.toJson(writer, game.viewType)
        writer.name("availableInMainScreen")
        booleanAdapter.toJson(writer, game.availableInMainScreen)
        writer.name("prizeWinningGame")
        prizeWinningGameExtAdapter.toJson(writer, game.prizeWinningGame)
        writer.endObject()
    }
}
