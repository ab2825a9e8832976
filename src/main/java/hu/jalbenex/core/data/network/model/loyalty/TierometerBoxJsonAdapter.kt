/*
 * Converts TierometerBox to and from a JSON object with Moshi. It reads the three fields by name
 * in any order and hands each value to a sub-adapter taken from the Moshi instance at
 * construction. fromJson gathers the values into nullable locals and builds the object only after
 * the whole JSON object is consumed. Because of this, a missing icon or title fails only at the
 * end, while an explicit null fails at once. toJson writes all three names in a fixed order,
 * including value when it is null.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * public class TierometerBox(
 *     public val icon: String,
 *     public val title: TextResources,
 *     public val value: TextResources?,
 * )
 * ```
 */
internal class TierometerBoxJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TierometerBox>() {
    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("TierometerBox").append(')') }

    /**
     * Positions in this list are the codes selectName returns below, so the order must match the
     * when branches: icon 0, title 1, value 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    private val textResourcesAdapter: JsonAdapter<TextResources> = moshi.adapter(TextResources::class.java, emptySet(), "title")

    /**
     * Uses the same TextResources type as title; the separate field only marks that null is
     * accepted for value in fromJson.
     */
    private val nullableTextResourcesAdapter: JsonAdapter<TextResources?> = moshi.adapter(TextResources::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): TierometerBox {
        var icon: String? = null
        var title: TextResources? = null
        var value: TextResources? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; both the name and its value must be
            // skipped so the reader lands on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for icon throws right away, reporting the field and the
                // reader path.
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> title = textResourcesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A null value is kept as is; if a key appears twice, the later value overwrites
                // the earlier one.
                2 -> value = nullableTextResourcesAdapter.fromJson(reader)
            }
        }
        // Only after the object is closed are absent required fields reported, as a
        // missing-property error distinct from the unexpected-null one above.
        reader.endObject()
        return TierometerBox(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value,
        )
    }

    /**
     * A null object is rejected rather than written as JSON null, so callers must wrap the adapter
     * to write nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: TierometerBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        textResourcesAdapter.toJson(writer, value_.title)
        writer.name("value")
        nullableTextResourcesAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
