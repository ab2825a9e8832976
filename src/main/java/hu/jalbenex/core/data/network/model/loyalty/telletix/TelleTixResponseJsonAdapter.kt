/*
 * Reads and writes TelleTixResponse, whose only key, telleTix, holds a list of GarnoDexResponse
 * objects; all other keys are skipped.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TelleTixResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TelleTixResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("telleTix")

  /**
   * newParameterizedType builds the List<GarnoDexResponse> type, so the lookup returns a list
   * adapter that reads each element with the adapter Moshi has for GarnoDexResponse.
   */
  private val nullableListOfGarnoDexResponseAdapter: JsonAdapter<List<GarnoDexResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GarnoDexResponse::class.java), emptySet(), "telleTix")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(TelleTixResponse)") }

  /**
   * telleTix is optional: an absent key or a JSON null gives null, while an empty array gives an
   * empty list.
   */
  override fun fromJson(reader: JsonReader): TelleTixResponse {
    var telleTix: List<GarnoDexResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> telleTix = nullableListOfGarnoDexResponseAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TelleTixResponse(
        telleTix = telleTix
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelleTixResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("telleTix")
    // A null list still writes the name, which Moshi's writer drops unless serializeNulls is on.
    nullableListOfGarnoDexResponseAdapter.toJson(writer, value_.telleTix)
    writer.endObject()
  }
}
