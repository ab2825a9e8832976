/*
 * Reads and writes FilterResponseItem as a JSON object of three required strings: filterId, icon
 * and id. fromJson walks the object's keys and fills local nullable slots through one shared
 * String adapter, skipping unknown keys. It builds the item only once the object has closed and
 * every slot is set, and toJson writes the same keys in the same order.
 */
package hu.jalbenex.core.data.network.model.miletor.submetadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class FilterResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterResponseItem>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order of names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filterId", "icon", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "filterId")

    /**
     * The capacity of 40 is the exact length of the text: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(FilterResponseItem)") }

    override fun fromJson(reader: JsonReader): FilterResponseItem {
        var filterId: String? = null
        var icon: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterId",
                        "filterId", reader)
                1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader)
                // Each key must hold a non-null string; JSON null throws unexpectedNull while that
                // key is being read, before any missing-key check.
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FilterResponseItem(
                filterId = filterId ?: throw Util.missingProperty("filterId", "filterId", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterResponseItem?) {
        // A null item is rejected here rather than written as JSON null, and the message points to
        // nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("filterId")
        stringAdapter.toJson(writer, value.filterId)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
