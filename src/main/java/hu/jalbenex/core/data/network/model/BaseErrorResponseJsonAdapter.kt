/*
 * Converts BaseErrorResponse to and from a JSON object with Moshi. The constructor resolves one
 * delegate adapter per field type, and both directions use the same four names: fromJson matches
 * keys by their index in options, and toJson writes them back in that fixed order. No key is
 * required.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaseErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseErrorResponse>() {
  /**
   * The indexes here (0 status, 1 errors, 2 response, 3 message) are the branches of the when in
   * fromJson, so reordering one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "errors", "response",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(),
      "errors")

  /**
   * Moshi's Object adapter yields plain maps, lists, strings, Doubles or booleans, so numbers come
   * back as Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "response")

  /**
   * Capacity 39 is the exact result length: 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BaseErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): BaseErrorResponse {
    var status: String? = null
    var errors: List<Error>? = null
    var response: Any? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and absent keys stay null.
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> errors = nullableListOfErrorAdapter.fromJson(reader)
        2 -> response = nullableAnyAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseErrorResponse(
        status = status,
        errors = errors,
        response = response,
        message = message
    )
  }

  /**
   * Null input throws. A null field is dropped along with its name unless the writer serializes
   * nulls.
   */
  override fun toJson(writer: JsonWriter, response: BaseErrorResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, response.status)

    writer.name("errors")
    nullableListOfErrorAdapter.toJson(writer, response.errors)

    writer.name("response")
    nullableAnyAdapter.toJson(writer, response.response)

    writer.name("message")
    nullableStringAdapter.toJson(writer, response.message)
    writer.endObject()
  }
}
