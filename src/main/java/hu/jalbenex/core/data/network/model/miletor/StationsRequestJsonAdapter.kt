/*
 * Converts a StationsRequest to and from a JSON object with Moshi, using delegates fetched once in
 * the constructor. fromJson requires mapCentreLatitude, mapCentreLongitude and source, treats the
 * other five keys as optional and ignores unknown keys. toJson writes all eight keys in options
 * order.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class StationsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationsRequest>() {
    /**
     * Positions here are the when branch numbers in fromJson: ids is 0, mapCentreLatitude is 1,
     * and so on through source at 7. Changing the order means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids", "mapCentreLatitude",
        "mapCentreLongitude", "maxDistance", "mobileLatitude", "mobileLongitude",
        "servicesFilter", "source")

    /**
     * Shared by ids and servicesFilter. The parameterized List<String> type makes Moshi supply a
     * list adapter with string elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "ids")

    // Primitive double type
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "mapCentreLatitude")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "maxDistance")

    /**
     * Boxed Double shared by mobileLatitude and mobileLongitude; either one may be null
     * independently of the other.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "mobileLatitude")

    /**
     * Enum delegate for source. A JSON string that does not match a StationRequestOrigin constant
     * name fails in this adapter.
     */
    private val stationRequestOriginAdapter: JsonAdapter<StationRequestOrigin> =
        moshi.adapter(StationRequestOrigin::class.java, emptySet(), "source")

    /**
     * 37 matches the result's length: 21 prefix characters, 15 for StationsRequest and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StationsRequest").append(')')
    }

    /**
     * The reader is the receiver inside run, so the bare reader calls and every this passed along
     * refer to it. Each local stays null until its key appears.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): StationsRequest = reader.run {
        var ids: List<String>? = null
        var mapCentreLatitude: Double? = null
        var mapCentreLongitude: Double? = null
        var maxDistance: Int? = null
        var mobileLatitude: Double? = null
        var mobileLongitude: Double? = null
        var servicesFilter: List<String>? = null
        var source: StationRequestOrigin? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // Optional: an absent key and a JSON null both leave ids null.
                0 -> ids = nullableListOfStringAdapter.fromJson(this)
                1 -> {
                    // Latitude goes through the primitive double delegate, so a JSON null fails
                    // either in the delegate or in the check below.
                    mapCentreLatitude = doubleAdapter.fromJson(this)
                    if (mapCentreLatitude == null) {
                        throw Util.unexpectedNull("mapCentreLatitude",
                            "mapCentreLatitude", this)
                    }
                }

                2 -> {
                    mapCentreLongitude = doubleAdapter.fromJson(this)
                    if (mapCentreLongitude == null) {
                        throw Util.unexpectedNull("mapCentreLongitude",
                            "mapCentreLongitude", this)
                    }
                }

                3 -> maxDistance = nullableIntAdapter.fromJson(this)
                4 -> mobileLatitude = nullableDoubleAdapter.fromJson(this)
                5 -> mobileLongitude = nullableDoubleAdapter.fromJson(this)
                6 -> servicesFilter = nullableListOfStringAdapter.fromJson(this)
                // source is required, so a null value here is an error, and so is a key still
                // missing after the loop.
                7 -> {
                    source = stationRequestOriginAdapter.fromJson(this)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", this)
                    }
                }

                // Unknown name: skip it and its value
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // For example,
        // {"mapCentreLatitude":47.5,"mapCentreLongitude":19.0,"source":"STATION_FINDER"} builds a
        // request whose five optional fields are null. The same input without source throws
        // missingProperty for source.
        StationsRequest(
            mapCentreLatitude = mapCentreLatitude ?: throw Util.missingProperty(
                "mapCentreLatitude", "mapCentreLatitude", this),
            mapCentreLongitude = mapCentreLongitude ?: throw Util.missingProperty(
                "mapCentreLongitude", "mapCentreLongitude", this),
            source = source ?: throw Util.missingProperty("source", "source", this),
            ids = ids,
            maxDistance = maxDistance,
            mobileLatitude = mobileLatitude,
            mobileLongitude = mobileLongitude,
            servicesFilter = servicesFilter,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StationsRequest?
    ) {
        // A null value_ throws instead of being written as JSON null; wrap the adapter with
        // nullSafe for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written, the nullable ones included, so the output key order follows
        // options.
        writer.beginObject()
        writer.name("ids")
        nullableListOfStringAdapter.toJson(writer, value_.ids)
        writer.name("mapCentreLatitude")
        doubleAdapter.toJson(writer, value_.mapCentreLatitude)
        writer.name("mapCentreLongitude")
        doubleAdapter.toJson(writer, value_.mapCentreLongitude)
        writer.name("maxDistance")
        nullableIntAdapter.toJson(writer, value_.maxDistance)
        writer.name("mobileLatitude")
        nullableDoubleAdapter.toJson(writer, value_.mobileLatitude)
        writer.name("mobileLongitude")
        nullableDoubleAdapter.toJson(writer, value_.mobileLongitude)
        writer.name("servicesFilter")
        nullableListOfStringAdapter.toJson(writer, value_.servicesFilter)
        writer.name("source")
        stationRequestOriginAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
