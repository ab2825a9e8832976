/*
 * Reads and writes StationIdsForCouponResponse as a JSON object with a single stationIds array,
 * which it decodes through a List<String> adapter obtained from Moshi. fromJson ignores unknown
 * keys and rejects a list that is null or absent. toJson requires a non-null response.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StationIdsForCouponResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationIdsForCouponResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stationIds")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "stationIds")

  /**
   * 49 is the built text length: 21 characters of prefix, 27 of the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("StationIdsForCouponResponse").append(')') }

  override fun fromJson(reader: JsonReader): StationIdsForCouponResponse {
    var stationIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array fails here. An empty array decodes to an empty list and passes.
        0 -> stationIds = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stationIds", "stationIds", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StationIdsForCouponResponse(
        stationIds = stationIds ?: throw Util.missingProperty("stationIds", "stationIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StationIdsForCouponResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stationIds")
    listOfStringAdapter.toJson(writer, value_.stationIds)
    writer.endObject()
  }
}
