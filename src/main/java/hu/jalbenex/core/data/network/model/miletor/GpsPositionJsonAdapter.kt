/*
 * Reads and writes a GpsPosition as a JSON object with optional latitude and longitude keys.
 * fromJson walks the object's names, matches each against options by index, and sends both matches
 * through one shared nullable Double adapter. toJson writes the same two keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GpsPositionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GpsPosition>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is latitude and 1 is longitude.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "latitude",
        )

    /**
     * The capacity 33 equals the label's length: 21 characters of prefix, 11 for GpsPosition and
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("GpsPosition")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GpsPosition {
        // Both start null, so a missing key, a JSON null or an object like {} yields a GpsPosition
        // with null coordinates rather than an error.
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> latitude = this.nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GpsPosition(
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GpsPosition?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
