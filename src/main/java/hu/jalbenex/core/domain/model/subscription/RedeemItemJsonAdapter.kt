/*
 * Converts RedeemItem to and from a JSON object with one key, couponNumber, and hands the string
 * itself to Moshi's String adapter. Reading accepts keys in any order and skips unknown ones, but
 * couponNumber must be present and non-null; writing always emits that one key.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "couponNumber")

  override fun fromJson(reader: JsonReader): RedeemItem {
    var couponNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for couponNumber and -1 for any other key; an explicit JSON null throws
      // at once, and a repeated key keeps the last value.
      when (reader.selectName(options)) {
        0 -> {
          couponNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponNumber",
              "couponNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never had couponNumber, for example {"other":1}, the missing-property error is
    // thrown only after the whole object has been read.
    return RedeemItem(
        couponNumber = couponNumber ?: throw Util.missingProperty("couponNumber", "couponNumber",
            reader)
    )
  }

  /**
   * Null values are rejected; a caller that needs to write null must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: RedeemItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponNumber")
    stringAdapter.toJson(writer, value.couponNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RedeemItem").append(')') }
}
