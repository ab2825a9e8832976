/*
 * Converts LoyaltyActivityResponse to and from a JSON object holding one activityDetails array.
 * fromJson skips any other key and decodes the array through a list adapter. It throws if the key
 * is null or never appears. toJson writes the single key back. Each array element is read by
 * whatever adapter the Moshi instance supplies for LoyaltyActivityDetailsResponse.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LoyaltyActivityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyActivityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activityDetails")

  /**
   * Built from a parameterized List type so that Moshi supplies a collection adapter. An empty
   * JSON array yields an empty list, which is accepted.
   */
  private val listOfLoyaltyActivityDetailsResponseAdapter: JsonAdapter<List<LoyaltyActivityDetailsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LoyaltyActivityDetailsResponse::class.java), emptySet(), "activityDetails")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LoyaltyActivityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LoyaltyActivityResponse {
    var activityDetails: List<LoyaltyActivityDetailsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Unknown property: skip its name and value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An exception thrown while reading any element is not caught here, so one bad entry fails
        // the whole response.
        0 -> activityDetails =
            this.listOfLoyaltyActivityDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityDetails",
            "activityDetails", reader)
      }
    }
    reader.endObject()
    return LoyaltyActivityResponse(
        activityDetails = activityDetails ?: throw Util.missingProperty("activityDetails", "activityDetails",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: LoyaltyActivityResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activityDetails")
    this.listOfLoyaltyActivityDetailsResponseAdapter.toJson(writer, response.activityDetails)
    writer.endObject()
  }
}
