/*
 * Reads and writes the IdNamePairs wrapper, whose only key is a required values array. Element
 * handling is delegated to a list adapter that Moshi resolves for List<IdNamePair>, so each
 * element goes through whatever IdNamePair adapter that Moshi instance supplies.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdNamePairsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdNamePairs>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("values")
    private val listOfIdNamePairAdapter: JsonAdapter<List<IdNamePair>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IdNamePair::class.java,
            ),
            emptySet(),
            "values",
        )

    /**
     * The capacity 33 matches the label: 21 characters of prefix, 11 for IdNamePairs and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("IdNamePairs")
            append(')')
        }

    override fun fromJson(reader: JsonReader): IdNamePairs {
        var values: List<IdNamePair>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for values throws immediately; an empty array is accepted and
                    // yields an empty list.
                    values =
                        this.listOfIdNamePairAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "values",
                                "values",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown keys are skipped, name and value alike, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a values key, such as {}, throws here after the whole object has been
        // consumed.
        return IdNamePairs(
            values =
                values ?: throw Util.missingProperty(
                    "values",
                    "values",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IdNamePairs?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        this.listOfIdNamePairAdapter.toJson(
            writer,
            value_.values,
        )
        writer.endObject()
    }
}
