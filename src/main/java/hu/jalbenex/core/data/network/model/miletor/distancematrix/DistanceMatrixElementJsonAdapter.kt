/*
 * Reads and writes a DistanceMatrixElement as an object with distance and duration keys, each
 * handed to the Distance or Duration adapter fetched from Moshi. fromJson collects both nested
 * objects in one pass, accepts them in either order and ignores extra keys, then requires both to
 * be present and non-null. toJson always writes distance before duration.
 */
package hu.jalbenex.core.data.network.model.miletor.distancematrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DistanceMatrixElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DistanceMatrixElement>() {
    /**
     * Index 0 is distance and 1 is duration; the when branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("distance", "duration")
    /**
     * Validation of inMeters happens inside this adapter's call, so its errors abort the
     * surrounding element.
     */
    private val distanceAdapter: JsonAdapter<Distance> =
        moshi.adapter(Distance::class.java, emptySet(), "distance")
    private val durationAdapter: JsonAdapter<Duration> =
        moshi.adapter(Duration::class.java, emptySet(), "duration")

    override fun toString(): String =
        buildString(
            capacity = 43,
        ) {
            append("GeneratedJsonAdapter(").append("DistanceMatrixElement").append(')')
        }

    override fun fromJson(reader: JsonReader): DistanceMatrixElement {
        var distance: Distance? = null
        var duration: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for distance fails here, during the loop, rather than at the final
                // presence check.
                0 ->
                    distance =
                        distanceAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "distance",
                            "distance",
                            reader,
                        )
                1 ->
                    duration =
                        durationAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "duration",
                            "duration",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"duration":{"inSeconds":60},"distance":{"inMeters":900}} yields 900 meters and
        // 60 seconds, and dropping either key throws a JsonDataException naming that key, with
        // distance checked first.
        return DistanceMatrixElement(
            distance = distance ?: throw missingProperty("distance", "distance", reader),
            duration = duration ?: throw missingProperty("duration", "duration", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DistanceMatrixElement?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order on output is fixed, whatever order the input used.
        writer.beginObject()
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
