/*
 * Converts CategorizedFuels to and from a JSON object with the keys gasoline, diesel, lpg and
 * other, each holding a list of IdNamePair. Reading matches keys against a prebuilt option table
 * and passes every list to one shared list adapter. It checks that all four keys were present only
 * after the object closes. Writing emits the four keys in that fixed order through the same
 * adapter.
 */
package hu.jalbenex.core.data.network.model.miletor.submetadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import hu.jalbenex.core.data.network.model.miletor.IdNamePair

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CategorizedFuelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategorizedFuels>() {
    /**
     * selectName returns a key's position in this table (gasoline 0 through other 3) or -1 for
     * anything else, so this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gasoline",
            "diesel", "lpg", "other")

    /**
     * One adapter serves all four fields because they share the type List<IdNamePair> and carry no
     * qualifier annotations (the empty set).
     */
    private val listOfIdNamePairAdapter: JsonAdapter<List<IdNamePair>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            IdNamePair::class.java), emptySet(), "gasoline")

    /**
     * The capacity of 38 equals the length of the appended text: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(CategorizedFuels)") }

    override fun fromJson(reader: JsonReader): CategorizedFuels {
        var gasoline: List<IdNamePair>? = null
        var diesel: List<IdNamePair>? = null
        var lpg: List<IdNamePair>? = null
        var other: List<IdNamePair>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key whose value is JSON null fails at once, while a repeated key simply
                // overwrites the earlier list.
                0 -> gasoline = listOfIdNamePairAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasoline",
                        "gasoline", reader)
                1 -> diesel = listOfIdNamePairAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diesel",
                        "diesel", reader)
                2 -> lpg = listOfIdNamePairAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpg",
                        "lpg", reader)
                3 -> other = listOfIdNamePairAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other",
                        "other", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order, so for {"lpg":[],"x":1} the unknown x is
        // skipped and the error names gasoline, the first absent key, even though diesel and other
        // are also absent.
        return CategorizedFuels(
                gasoline = gasoline ?: throw Util.missingProperty("gasoline", "gasoline", reader),
                diesel = diesel ?: throw Util.missingProperty("diesel", "diesel", reader),
                lpg = lpg ?: throw Util.missingProperty("lpg", "lpg", reader),
                other = other ?: throw Util.missingProperty("other", "other", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategorizedFuels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("gasoline")
        listOfIdNamePairAdapter.toJson(writer, value.gasoline)
        writer.name("diesel")
        listOfIdNamePairAdapter.toJson(writer, value.diesel)
        writer.name("lpg")
        listOfIdNamePairAdapter.toJson(writer, value.lpg)
        writer.name("other")
        listOfIdNamePairAdapter.toJson(writer, value.other)
        writer.endObject()
    }
}
