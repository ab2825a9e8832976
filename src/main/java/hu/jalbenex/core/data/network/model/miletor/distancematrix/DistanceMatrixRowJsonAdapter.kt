/*
 * Maps a DistanceMatrixRow to and from an object whose single key, elements, holds an array
 * decoded by the element adapter from Moshi. Nothing is required: a missing or null elements key
 * leaves the list null, and unknown keys are skipped.
 */
package hu.jalbenex.core.data.network.model.miletor.distancematrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class DistanceMatrixRowJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DistanceMatrixRow>() {
    private val options = JsonReader.Options.of("elements")
    /**
     * The nullable list type makes a JSON null give null, which stays distinct from an empty array
     * giving an empty list.
     */
    private val nullableListOfDistanceMatrixElementAdapter: JsonAdapter<List<DistanceMatrixElement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DistanceMatrixElement::class.java,
            ),
            emptySet(),
            "elements",
        )

    override fun toString(): String =
        buildString(
            capacity = 39,
        ) {
            append("GeneratedJsonAdapter(").append("DistanceMatrixRow").append(')')
        }

    override fun fromJson(reader: JsonReader): DistanceMatrixRow {
        var elements: List<DistanceMatrixElement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An element that fails to decode, such as one lacking duration, aborts the whole
                // row.
                0 ->
                    elements = nullableListOfDistanceMatrixElementAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} and {"elements":null} both give elements = null, while {"elements":[]} gives
        // an empty list.
        return DistanceMatrixRow(elements = elements)
    }

    override fun toJson(
        writer: JsonWriter,
        value: DistanceMatrixRow?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // elements is always named; when it is null, the writer's serializeNulls setting decides
        // whether the key appears.
        writer.beginObject()
        writer.name("elements")
        nullableListOfDistanceMatrixElementAdapter.toJson(writer, value.elements)
        writer.endObject()
    }
}
