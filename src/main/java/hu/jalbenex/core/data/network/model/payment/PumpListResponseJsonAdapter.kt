/*
 * Converts PumpListResponse to and from JSON with two required keys: fuelPumps as an array and
 * pumpStation as an object. Parsing of each pump and of the station goes to whatever adapters the
 * given Moshi resolves for Pump and PumpStation. This class only routes the keys, rejects null or
 * absent values and skips unknown keys.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation

class PumpListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PumpListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fuelPumps",
            "pumpStation")

    /**
     * The list type is built with Types.newParameterizedType because List<Pump> cannot be written
     * as a class literal. An empty array gives an empty list, which passes the null checks.
     */
    private val listOfPumpAdapter: JsonAdapter<List<Pump>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Pump::class.java), emptySet(),
            "fuelPumps")

    private val pumpStationAdapter: JsonAdapter<PumpStation> =
            moshi.adapter(PumpStation::class.java, emptySet(), "pumpStation")

    override fun toString(): String = "GeneratedJsonAdapter(PumpListResponse)"

    override fun fromJson(reader: JsonReader): PumpListResponse {
        var fuelPumps: List<Pump>? = null
        var pumpStation: PumpStation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array, as in {"fuelPumps":null}, throws here. A missing one throws only
                // after endObject.
                0 -> fuelPumps = listOfPumpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelPumps",
                    "fuelPumps", reader)
                1 -> pumpStation = pumpStationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpStation",
                    "pumpStation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PumpListResponse(
            fuelPumps = fuelPumps ?: throw Util.missingProperty("fuelPumps", "fuelPumps", reader),
            pumpStation = pumpStation ?: throw Util.missingProperty("pumpStation", "pumpStation",
            reader)
        )
    }

    /**
     * Throws on a null response. Otherwise it writes both keys, fuelPumps before pumpStation.
     */
    override fun toJson(writer: JsonWriter, value_: PumpListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fuelPumps")
        listOfPumpAdapter.toJson(writer, value_.fuelPumps)
        writer.name("pumpStation")
        pumpStationAdapter.toJson(writer, value_.pumpStation)
        writer.endObject()
    }
}
