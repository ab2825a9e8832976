/*
 * Converts the JSON object for a prize winning game extension to and from PrizeWinningGameExt
 * using Moshi. The constructor fetches one adapter per value type from the given Moshi instance.
 * fromJson and toJson both route each field through those shared adapters, so a field is read and
 * written by the same adapter. Only hasBonusChances is required; every other field may be null or
 * absent. The options list, the when indices and the constructor argument order must stay in step.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER FOR PRIZE WINNING GAME EXTENSION**/
class PrizeWinningGameExtJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeWinningGameExt>() {
    /**
     * Key names in index order: selectName returns a matched key's position in this list, and the
     * when branches in fromJson use those positions, so inserting or reordering a key here shifts
     * every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "imageUrl",
            "generalTermsConditionsUrl",
            "privacyPolicyUrl",
            "consented",
            "purchases",
            "chanceToWin",
            "winnersUrl",
            "rulesUrl",
            "campaignCrmId",
            "hasBonusChances",
            "visualAttributes"
        )
    /**
     * One String? adapter serves all six URL and id fields; the field name passed here does not
     * stop it being shared.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "consented")
    /**
     * Shared by purchases and chanceToWin.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "purchases")
    /**
     * Primitive boolean adapter for the one required field, hasBonusChances.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "hasBonusChances"
        )
    private val nullablePWGVisualAttributesAdapter: JsonAdapter<PWGVisualAttributes?> =
        moshi.adapter(
            PWGVisualAttributes::class.java, emptySet(),
            "visualAttributes"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrizeWinningGameExt)"
    }

    /**
     * Every local starts as null, so after the loop null means the key was absent or held JSON
     * null. Repeated keys overwrite, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PrizeWinningGameExt {
        var imageUrl: String? = null
        var generalTermsConditionsUrl: String? = null
        var privacyPolicyUrl: String? = null
        var consented: Boolean? = null
        var purchases: Int? = null
        var chanceToWin: Int? = null
        var winnersUrl: String? = null
        var rulesUrl: String? = null
        var campaignCrmId: String? = null
        var hasBonusChances: Boolean? = null
        var visualAttributes: PWGVisualAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> generalTermsConditionsUrl = nullableStringAdapter.fromJson(reader)
                2 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                3 -> consented = nullableBooleanAdapter.fromJson(reader)
                4 -> purchases = nullableIntAdapter.fromJson(reader)
                5 -> chanceToWin = nullableIntAdapter.fromJson(reader)
                6 -> winnersUrl = nullableStringAdapter.fromJson(reader)
                7 -> rulesUrl = nullableStringAdapter.fromJson(reader)
                8 -> campaignCrmId = nullableStringAdapter.fromJson(reader)
                // An explicit null for the required flag fails at once with unexpectedNull, which
                // reports the reader's path.
                9 -> hasBonusChances =
                    booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "hasBonusChances", "hasBonusChances",
                        reader
                    )

                10 -> visualAttributes = nullablePWGVisualAttributesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional and must match the PrizeWinningGameExt constructor order;
        // swapping two String? entries would still compile. For {"hasBonusChances":true,"extra":1}
        // the extra key is skipped and the result holds true with everything else null, while {}
        // fails here with missingProperty.
        return PrizeWinningGameExt(
            imageUrl,
            generalTermsConditionsUrl,
            privacyPolicyUrl,
            consented,
            purchases,
            chanceToWin,
            winnersUrl,
            rulesUrl,
            campaignCrmId,
            hasBonusChances ?: throw missingProperty("hasBonusChances", "hasBonusChances", reader),
            visualAttributes
        )
    }

    /**
     * Writes all eleven names in a fixed order through the same adapters used for reading. A null
     * ext is rejected rather than written as JSON null; the message points to nullSafe() for that
     * case.
     */
    override fun toJson(writer: JsonWriter, ext: PrizeWinningGameExt?) {
        if (ext == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, ext.imageUrl)
        writer.name("generalTermsConditionsUrl")
        nullableStringAdapter.toJson(writer, ext.generalTermsConditionsUrl)
        writer.name("privacyPolicyUrl")
        nullableStringAdapter.toJson(writer, ext.privacyPolicyUrl)
        writer.name("consented")
        nullableBooleanAdapter.toJson(writer, ext.consented)
        writer.name("purchases")
        nullableIntAdapter.toJson(writer, ext.purchases)
        writer.name("chanceToWin")
        nullableIntAdapter.toJson(writer, ext.chanceToWin)
        writer.name("winnersUrl")
        nullableStringAdapter.toJson(writer, ext.winnersUrl)
        writer.name("rulesUrl")
        nullableStringAdapter.toJson(writer, ext.rulesUrl)
        writer.name("campaignCrmId")
        nullableStringAdapter.toJson(writer, ext.campaignCrmId)
        writer.name("hasBonusChances")
        booleanAdapter.toJson(writer, ext.hasBonusChances)
        writer.name("visualAttributes")
        nullablePWGVisualAttributesAdapter.toJson(writer, ext.visualAttributes)
        writer.endObject()
    }
}
