/*
 * Converts PatchCustomerDefaultPaymentCardIdRequest to and from a one-key JSON object whose value
 * is a string. fromJson walks the object, keeps the defaultPaymentCardId value, ignores other
 * keys, and builds the request once the object is closed.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class PatchCustomerDefaultPaymentCardIdRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatchCustomerDefaultPaymentCardIdRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultPaymentCardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultPaymentCardId")

  override fun fromJson(reader: JsonReader): PatchCustomerDefaultPaymentCardIdRequest {
    var defaultPaymentCardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected here instead of being stored, so the constructor always gets a
          // string.
          defaultPaymentCardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "defaultPaymentCardId", "defaultPaymentCardId", reader)
        }
      }
    }
    reader.endObject()
    // If the key was never seen, the local is still null and Util.missingProperty throws.
    return PatchCustomerDefaultPaymentCardIdRequest(
        defaultPaymentCardId = defaultPaymentCardId ?: throw Util.missingProperty(
            "defaultPaymentCardId", "defaultPaymentCardId", reader)
    )
  }

  /**
   * Writes exactly one name/value pair; a null request throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PatchCustomerDefaultPaymentCardIdRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultPaymentCardId")
    stringAdapter.toJson(writer, value_.defaultPaymentCardId)
    writer.endObject()
  }

  /**
   * Capacity 62 is the length of the 20 + 1 + 40 + 1 character result.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter").append('(').append("PatchCustomerDefaultPaymentCardIdRequest").append(')') }
}
