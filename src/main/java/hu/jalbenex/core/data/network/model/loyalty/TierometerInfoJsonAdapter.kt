/*
 * Converts TierometerInfo to and from a JSON object with Moshi. It reads the five fields in any
 * order and skips unknown names. Each value goes to a type-specific adapter obtained once from
 * Moshi, and list elements are passed on to the TierometerBox adapter. id, showGiftIcon and list
 * are required and must not be null, while the two marker fields may be null or absent. toJson
 * writes every field name in declaration order.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * public class TierometerInfo(
 *     public val id: String,
 *     // optional
 *     public val lockIconTier: TierometerMarkerData?,
 *     // optional
 *     public val checkmarkIconTier: TierometerMarkerData?,
 *     public val showGiftIcon: Boolean,
 *     public val list: List<TierometerBox>,
 * )
 * ```
 */
internal class TierometerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TierometerInfo>() {
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("TierometerInfo").append(')') }

    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "lockIconTier", "checkmarkIconTier", "showGiftIcon", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One adapter serves both marker fields, since they share a type and both accept null.
     */
    private val nullableTierometerMarkerDataAdapter: JsonAdapter<TierometerMarkerData?> =
        moshi.adapter(TierometerMarkerData::class.java, emptySet(), "lockIconTier")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showGiftIcon")

    /**
     * The parameterized type keeps the element type, which List::class.java alone loses at
     * runtime, so each element is read by the TierometerBox adapter.
     */
    private val listOfTierometerBoxAdapter: JsonAdapter<List<TierometerBox>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TierometerBox::class.java), emptySet(), "list")

    public override fun fromJson(reader: JsonReader): TierometerInfo {
        var id: String? = null
        var lockIconTier: TierometerMarkerData? = null
        var checkmarkIconTier: TierometerMarkerData? = null
        // Kept as Boolean? so that an absent key can be told apart from false.
        var showGiftIcon: Boolean? = null
        var list: List<TierometerBox>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws immediately instead of leaving the local null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Null and absent both leave lockIconTier null; no error is raised for either.
                1 -> lockIconTier = nullableTierometerMarkerDataAdapter.fromJson(reader)
                2 -> checkmarkIconTier = nullableTierometerMarkerDataAdapter.fromJson(reader)
                3 -> showGiftIcon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showGiftIcon", "showGiftIcon", reader)
                // An empty array is accepted and yields an empty list; only null or absence fails.
                4 -> list = listOfTierometerBoxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
            }
        }
        // Required fields are checked only after the whole object is read, so an error names the
        // first missing field in id, showGiftIcon, list order.
        reader.endObject()
        return TierometerInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lockIconTier = lockIconTier,
            checkmarkIconTier = checkmarkIconTier,
            showGiftIcon = showGiftIcon ?: throw Util.missingProperty("showGiftIcon", "showGiftIcon", reader),
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    /**
     * A null object throws instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: TierometerInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("lockIconTier")
        nullableTierometerMarkerDataAdapter.toJson(writer, value.lockIconTier)
        writer.name("checkmarkIconTier")
        nullableTierometerMarkerDataAdapter.toJson(writer, value.checkmarkIconTier)
        writer.name("showGiftIcon")
        booleanAdapter.toJson(writer, value.showGiftIcon)
        writer.name("list")
        listOfTierometerBoxAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
