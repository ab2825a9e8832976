/*
 * Converts a campaigns response between JSON and CampaignResponse with Moshi, handing each of the
 * five properties to a nested adapter that is built once, when the adapter is constructed. Reading
 * walks the object key by key, matches each name to an index in a fixed options table, and skips
 * keys it does not know. Only after the whole object is consumed does it build the response,
 * failing if campaigns or prizeWinningGames never arrived. Writing emits the five keys in a fixed
 * order and passes the optional values, null included, to their adapters.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampaignResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignResponse>() {

    /**
     * The order here sets the indices matched in fromJson: 0 campaigns, 1 scratchCard, 2
     * prizeWinningGames, 3 agencyGames, 4 minigames; reordering without changing the when branches
     * stores values in the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("campaigns", "scratchCard", "prizeWinningGames", "agencyGames", "minigames")

    private val listOfCampaignAdapter = moshi.adapter<List<Campaign>>(
        Types.newParameterizedType(List::class.java, Campaign::class.java), emptySet(), "campaigns"
    )

    /**
     * Declared nullable, so a JSON null for scratchCard is kept as null rather than rejected as it
     * is for campaigns.
     */
    private val nullableScratchCardAdapter: JsonAdapter<ScratchCard?> =
        moshi.adapter(ScratchCard::class.java, emptySet(), "scratchCard")

    private val listOfPrizeWinningGameAdapter: JsonAdapter<List<PrizeWinningGame>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PrizeWinningGame::class.java),
            emptySet(),
            "prizeWinningGames"
        )

    private val nullableListOfAgencyGameAdapter: JsonAdapter<List<AgencyGame>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AgencyGame::class.java),
            emptySet(),
            "agencyGames"
        )

    private val nullableListOfMinigameAdapter: JsonAdapter<List<Minigame>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Minigame::class.java),
            emptySet(),
            "minigames"
        )

    override fun fromJson(reader: JsonReader): CampaignResponse? {
        // Locals start null, so after the loop null means the key never appeared for the required
        // fields, since an explicit null already threw; with a duplicate key the last value wins.
        var campaigns: List<Campaign>? = null
        var scratchCard: ScratchCard? = null
        var prizeWinningGames: List<PrizeWinningGame>? = null
        var agencyGames: List<AgencyGame>? = null
        var minigames: List<Minigame>? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // An explicit JSON null throws unexpectedNull at once, while an absent key
                        // is only caught later by missingProperty.
                        campaigns = listOfCampaignAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "campaigns",
                            "campaigns",
                            reader
                        )
                    }
                    1 -> scratchCard = nullableScratchCardAdapter.fromJson(reader)
                    2 -> {
                        prizeWinningGames =
                            listOfPrizeWinningGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "prizeWinningGames",
                                "prizeWinningGames",
                                reader
                            )
                    }
                    // Optional lists: a missing key or a JSON null both leave the property null.
                    3 -> agencyGames = nullableListOfAgencyGameAdapter.fromJson(reader)
                    4 -> minigames = nullableListOfMinigameAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Both skips are needed so the reader lands on the next name instead of
                        // the unread value.
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // For example {"scratchCard":null} is read without error by the loop and then fails here
        // with missingProperty for campaigns.
        return CampaignResponse(
            campaigns ?: throw Util.missingProperty("campaigns", "campaigns", reader),
            scratchCard,
            prizeWinningGames ?: throw Util.missingProperty(
                "prizeWinningGames",
                "prizeWinningGames",
                reader
            ),
            agencyGames,
            minigames,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignResponse?) {
        // A bare null cannot be written; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaigns")
        listOfCampaignAdapter.toJson(writer, value_.campaigns)
        writer.name("scratchCard")
        nullableScratchCardAdapter.toJson(writer, value_.scratchCard)
        writer.name("prizeWinningGames")
        listOfPrizeWinningGameAdapter.toJson(writer, value_.prizeWinningGames)
        writer.name("agencyGames")
        nullableListOfAgencyGameAdapter.toJson(writer, value_.agencyGames)
        writer.name("minigames")
        nullableListOfMinigameAdapter.toJson(writer, value_.minigames)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the text built, GeneratedJsonAdapter(CampaignResponse).
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("CampaignResponse").append(')') }
}
