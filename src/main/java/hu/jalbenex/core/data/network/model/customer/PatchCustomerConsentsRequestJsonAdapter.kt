/*
 * Reads and writes PatchCustomerConsentsRequest as a JSON object with a single consents key. The
 * list and each Consent go through an adapter obtained from Moshi. fromJson skips unknown keys and
 * fails on a missing or null consents value, and toJson refuses a null request.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class PatchCustomerConsentsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatchCustomerConsentsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consents")

  /**
   * Built from a parameterized List<Consent> type so that Moshi resolves an adapter for the
   * element type rather than for a raw list.
   */
  private val listOfConsentAdapter: JsonAdapter<List<Consent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Consent::class.java), emptySet(),
      "consents")

  override fun fromJson(reader: JsonReader): PatchCustomerConsentsRequest {
    var consents: List<Consent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An empty array is accepted and yields an empty list; only null or absence fail.
          consents = listOfConsentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consents",
              "consents", reader)
        }
      }
    }
    reader.endObject()
    return PatchCustomerConsentsRequest(
        consents = consents ?: throw Util.missingProperty("consents", "consents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatchCustomerConsentsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consents")
    listOfConsentAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }

  /**
   * Capacity 50 matches the 20 + 1 + 28 + 1 characters appended.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("PatchCustomerConsentsRequest").append(')')
      }
}
