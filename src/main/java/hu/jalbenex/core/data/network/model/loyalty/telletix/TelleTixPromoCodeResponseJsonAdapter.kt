/*
 * Reads and writes the single promoCode key of TelleTixPromoCodeResponse with Moshi, skipping any
 * other keys in the object.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelleTixPromoCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TelleTixPromoCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promoCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoCode")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(TelleTixPromoCodeResponse)") }

  /**
   * promoCode is required: {"promoCode": null} throws at the read, while {} or an object holding
   * only other keys throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): TelleTixPromoCodeResponse {
    var promoCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promoCode = stringAdapter.fromJson(reader)
          if (promoCode == null) {
            throw Util.unexpectedNull("promoCode", "promoCode", reader)
          }
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TelleTixPromoCodeResponse(
        promoCode = promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader)
    )
  }

  /**
   * A null response is rejected; a non-null one produces an object holding only promoCode.
   */
  override fun toJson(writer: JsonWriter, value_: TelleTixPromoCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoCode")
    stringAdapter.toJson(writer, value_.promoCode)
    writer.endObject()
  }
}
