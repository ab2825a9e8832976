/*
 * Decodes and encodes PreFilterResponseV1, a filter entry that may carry a list of nested entries
 * of the same type, through Moshi. fromJson reads the five known keys into locals and rejects a
 * JSON null for icon or id. After endObject it builds the object, throwing if icon or id never
 * appeared. The values key is handed to a list adapter whose elements are decoded by Moshi's
 * adapter for PreFilterResponseV1, so nesting recurses as deep as the JSON goes. toJson writes all
 * five keys in declaration order.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreFilterResponseV1JsonAdapter(moshi: Moshi) :
    JsonAdapter<PreFilterResponseV1>() {
    /**
     * Positions 0 to 4 here match the branch numbers in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options = JsonReader.Options.of("filterId", "icon", "id", "values", "valuesTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filterId")

    /**
     * Shared by icon and id; the non-null checks at their call sites enforce that neither is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    private val nullableListOfPreFilterResponseV1Adapter: JsonAdapter<List<PreFilterResponseV1>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PreFilterResponseV1::class.java), emptySet(), "values")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreFilterResponseV1").append(')')
    }

    override fun fromJson(reader: JsonReader): PreFilterResponseV1 {
        var filterId: String? = null
        var icon: String? = null
        var id: String? = null
        var values: List<PreFilterResponseV1>? = null
        var valuesTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> filterId = nullableStringAdapter.fromJson(reader)
                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)

                2 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // Example: {"icon":"a","id":"1","values":[{"icon":"b","id":"2"}]} yields one child
                // whose own values, filterId and valuesTitle are null.
                3 -> values = nullableListOfPreFilterResponseV1Adapter.fromJson(reader)
                4 -> valuesTitle = nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return PreFilterResponseV1(
            filterId = filterId,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            values = values,
            valuesTitle = valuesTitle,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreFilterResponseV1?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filterId")
        nullableStringAdapter.toJson(writer, value_.filterId)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("values")
        nullableListOfPreFilterResponseV1Adapter.toJson(writer, value_.values)
        writer.name("valuesTitle")
        nullableStringAdapter.toJson(writer, value_.valuesTitle)
        writer.endObject()
    }
}
