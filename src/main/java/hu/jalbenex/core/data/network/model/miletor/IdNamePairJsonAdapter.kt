/*
 * Reads and writes an IdNamePair as a JSON object whose id and name are both required strings.
 * fromJson collects each value into a local nullable and rejects a JSON null as soon as it is
 * read. After the object closes, it checks that both keys appeared. toJson writes both keys
 * through the same String adapter.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdNamePairJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdNamePair>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The initial capacity 32 equals the label's length: 21 characters of prefix, 10 for
     * IdNamePair and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("IdNamePair")
            append(')')
        }

    override fun fromJson(reader: JsonReader): IdNamePair {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null value fails here with a JsonDataException naming id, before the rest
                    // of the object is read; a repeated id key simply overwrites the earlier
                    // value.
                    id =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    name =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra payload
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys can only be detected after endObject, so an object like {"id":"5"} passes
        // the loop and then fails here on name.
        return IdNamePair(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            name =
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IdNamePair?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("name")
        this.stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.endObject()
    }
}
