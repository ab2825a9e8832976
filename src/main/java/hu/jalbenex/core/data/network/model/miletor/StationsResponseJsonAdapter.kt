/*
 * Reads and writes a StationsResponse as a JSON object with the keys indicateMigratedStations and
 * stationList, handing each value to an adapter taken from the Moshi instance given to the
 * constructor. fromJson walks the object once, keeps values in locals, then builds the response.
 * stationList must be present and non-null, while indicateMigratedStations may be absent or null.
 * toJson writes both keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationsResponse>() {
    /**
     * Index order here is what the when in fromJson matches on: 0 is indicateMigratedStations, 1
     * is stationList, so reordering these names without the branches swaps the fields.
     */
    private val options =
        JsonReader.Options.of(
            "indicateMigratedStations",
            "stationList",
        )
    /**
     * The boxed Boolean type lets a JSON null be read as a null flag instead of failing, and the
     * last argument names the property in error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "indicateMigratedStations",
        )
    /**
     * Station elements are resolved by the same Moshi instance, so one malformed station fails the
     * whole response.
     */
    private val listOfStationAdapter: JsonAdapter<List<Station>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Station::class.java,
            ),
            emptySet(),
            "stationList",
        )

    override fun toString(): String =
        buildString(
            capacity = 38,
        ) {
            append("GeneratedJsonAdapter(").append("StationsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): StationsResponse {
        // Locals start null so a missing key can be told apart after the loop, and a key seen
        // twice keeps its last value.
        var indicateMigratedStations: Boolean? = null
        var stationList: List<Station>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> indicateMigratedStations = nullableBooleanAdapter.fromJson(reader)
                1 ->
                    stationList =
                        listOfStationAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "stationList",
                            "stationList",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"stationList":[]} gives an empty list and a null flag, while {} or
        // {"stationList":null} throws a JsonDataException naming stationList and the reader path.
        return StationsResponse(
            indicateMigratedStations = indicateMigratedStations,
            stationList = stationList ?: throw missingProperty("stationList", "stationList", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StationsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named, in options order; with a null flag, the writer's
        // serializeNulls setting decides whether that name is kept.
        writer.beginObject()
        writer.name("indicateMigratedStations")
        nullableBooleanAdapter.toJson(writer, value.indicateMigratedStations)
        writer.name("stationList")
        listOfStationAdapter.toJson(writer, value.stationList)
        writer.endObject()
    }
}
