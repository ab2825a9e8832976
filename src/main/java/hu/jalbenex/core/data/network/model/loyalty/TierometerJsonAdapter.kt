/*
 * Converts the top-level Tierometer to and from JSON with Moshi. Parsing nests: defaultInfo and
 * tmpInfo go to the TierometerInfo adapter, which in turn passes its box list to the TierometerBox
 * adapter, so an error deep inside fails the whole read. defaultInfo, tierPercentage and
 * showTierBenefitsCard are required and non-null, while tmpInfo may be null or missing. toJson
 * mirrors this, writing the four names in a fixed order.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * public class Tierometer(
 *     public val defaultInfo: TierometerInfo,
 *     public val tmpInfo: TierometerInfo?,
 *     public val tierPercentage: Float,
 *     public val showTierBenefitsCard: Boolean,
 * )
 * ```
 */
internal class TierometerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tierometer>() {
    public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("Tierometer").append(')') }

    /**
     * The order here sets the codes 0 to 3 matched in fromJson's when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("defaultInfo", "tmpInfo", "tierPercentage", "showTierBenefitsCard")

    private val tierometerInfoAdapter: JsonAdapter<TierometerInfo> =
        moshi.adapter(TierometerInfo::class.java, emptySet(), "defaultInfo")

    /**
     * This has the same type as tierometerInfoAdapter; the separate field only marks that null is
     * accepted for tmpInfo.
     */
    private val nullableTierometerInfoAdapter: JsonAdapter<TierometerInfo?> =
        moshi.adapter(TierometerInfo::class.java, emptySet(), "tmpInfo")

    /**
     * Any JSON number is read into a Float; no range is checked here, so for example both 0.75 and
     * 75 pass unchanged.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "tierPercentage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showTierBenefitsCard")

    public override fun fromJson(reader: JsonReader): Tierometer {
        var defaultInfo: TierometerInfo? = null
        var tmpInfo: TierometerInfo? = null
        // Kept as Float? so that absence can be detected, since no numeric default such as 0 is
        // assumed.
        var tierPercentage: Float? = null
        var showTierBenefitsCard: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null defaultInfo throws immediately, because the fallback in Tierometer relies
                // on it always being present.
                0 -> defaultInfo = tierometerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultInfo", "defaultInfo", reader)
                // A null or missing tmpInfo leaves the field null, so
                // getTmpInfoOrDefaultAsFallback then returns defaultInfo.
                1 -> tmpInfo = nullableTierometerInfoAdapter.fromJson(reader)
                2 ->
                    tierPercentage = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tierPercentage", "tierPercentage", reader)
                // showTierBenefitsCard must be a real boolean; a JSON null throws at once.
                3 ->
                    showTierBenefitsCard = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showTierBenefitsCard", "showTierBenefitsCard", reader)
            }
        }
        reader.endObject()
        // The object is built only once all keys are read; any required field still null throws a
        // missing-property error here.
        return Tierometer(
            defaultInfo = defaultInfo ?: throw Util.missingProperty("defaultInfo", "defaultInfo", reader),
            tmpInfo = tmpInfo,
            tierPercentage = tierPercentage ?: throw Util.missingProperty("tierPercentage", "tierPercentage", reader),
            showTierBenefitsCard = showTierBenefitsCard
                ?: throw Util.missingProperty("showTierBenefitsCard", "showTierBenefitsCard", reader)
        )
    }

    /**
     * A null object throws rather than being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: Tierometer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultInfo")
        tierometerInfoAdapter.toJson(writer, value.defaultInfo)
        writer.name("tmpInfo")
        // The name is written even when tmpInfo is null, so the output always carries all four
        // keys.
        nullableTierometerInfoAdapter.toJson(writer, value.tmpInfo)
        writer.name("tierPercentage")
        floatAdapter.toJson(writer, value.tierPercentage)
        writer.name("showTierBenefitsCard")
        booleanAdapter.toJson(writer, value.showTierBenefitsCard)
        writer.endObject()
    }
}
