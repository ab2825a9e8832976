/*
 * Converts RMSAnswerItem to and from a JSON object by hand, matching keys by their position in a
 * fixed name list. Reading streams through the object and stores each field in a local nullable
 * variable. It builds the item only after the closing brace, so required fields are checked once
 * the whole object has been read. Writing emits all four keys in a fixed order through two
 * delegate adapters that are looked up once from the Moshi instance at construction.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RMSAnswerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RMSAnswerItem>() {
    /**
     * Index order here must match the when branches in fromJson: 0 pageTitle, 1
     * selectedLabelTitle, 2 typedDescription, 3 typedDescriptionTitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageTitle",
            "selectedLabelTitle", "typedDescription", "typedDescriptionTitle")

    /**
     * Shared by both required string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "pageTitle")

    /**
     * Shared by both optional fields; an explicit JSON null and an absent key both leave the field
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "typedDescription")

    override fun fromJson(reader: JsonReader): RMSAnswerItem {
        var pageTitle: String? = null
        var selectedLabelTitle: String? = null
        var typedDescription: String? = null
        var typedDescriptionTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails right away, while a duplicate key
                // simply overwrites the earlier value.
                0 -> pageTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageTitle", "pageTitle", reader)
                1 -> selectedLabelTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("selectedLabelTitle", "selectedLabelTitle", reader)
                2 -> typedDescription = nullableStringAdapter.fromJson(reader)
                3 -> typedDescriptionTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here, after endObject, with a missing-property
        // error.
        return RMSAnswerItem(
                pageTitle = pageTitle ?: throw Util.missingProperty("pageTitle", "pageTitle",
                        reader),
                selectedLabelTitle = selectedLabelTitle ?: throw
                        Util.missingProperty("selectedLabelTitle", "selectedLabelTitle", reader),
                typedDescription = typedDescription,
                typedDescriptionTitle = typedDescriptionTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: RMSAnswerItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageTitle")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("selectedLabelTitle")
        stringAdapter.toJson(writer, value.selectedLabelTitle)
        writer.name("typedDescription")
        nullableStringAdapter.toJson(writer, value.typedDescription)
        writer.name("typedDescriptionTitle")
        nullableStringAdapter.toJson(writer, value.typedDescriptionTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("RMSAnswerItem")
            append(')')
    }
}
