/*
 * Reads and writes a MileTorOnRouteDistanceResponse as an object whose distance key holds a
 * DistanceMatrixRow, decoded by the row adapter from Moshi. The key is optional and nullable, so
 * reading fails only on malformed JSON or on errors from the nested row, element, distance and
 * duration adapters.
 */
package hu.jalbenex.core.data.network.model.miletor.distancematrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class MileTorOnRouteDistanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MileTorOnRouteDistanceResponse>() {
    private val options = JsonReader.Options.of("distance")
    /**
     * The nullable row type makes a JSON null under distance give a null row instead of an error.
     */
    private val nullableDistanceMatrixRowAdapter: JsonAdapter<DistanceMatrixRow?> =
        moshi.adapter(DistanceMatrixRow::class.java, emptySet(), "distance")

    override fun toString(): String =
        buildString(
            capacity = 58,
        ) {
            append("GeneratedJsonAdapter(").append("MileTorOnRouteDistanceResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MileTorOnRouteDistanceResponse {
        var distance: DistanceMatrixRow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested chain runs here (row, each element, then its Distance and Duration),
                // so a missing inMeters or inSeconds deep inside fails the whole response.
                0 ->
                    distance = nullableDistanceMatrixRowAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"distance":{"elements":[]}} gives a row with an empty list, while {} gives
        // distance = null.
        return MileTorOnRouteDistanceResponse(distance = distance)
    }

    override fun toJson(
        writer: JsonWriter,
        value: MileTorOnRouteDistanceResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // distance is always named on output, and a null row is written or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("distance")
        nullableDistanceMatrixRowAdapter.toJson(writer, value.distance)
        writer.endObject()
    }
}
