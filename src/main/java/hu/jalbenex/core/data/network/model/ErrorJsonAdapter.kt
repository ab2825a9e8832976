/*
 * Converts Error to and from a JSON object whose errorCode must be a non-null string and whose
 * message may be null or absent. Reading collects both keys first and builds the Error only after
 * the object closes, so a missing errorCode is reported at that point.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message")

  /**
   * This is kept apart from nullableStringAdapter because a null result from it marks a violation,
   * not a value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')') }

  override fun fromJson(reader: JsonReader): Error {
    var errorCode: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, e.g. {"errorCode":null}. {"message":"x"} alone fails later,
        // at construction, with a missing-property error.
        0 -> {
          errorCode = stringAdapter.fromJson(reader)
          if (errorCode == null) {
            throw Util.unexpectedNull("errorCode", "errorCode", reader)
          }
        }
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Error(
        errorCode = if (errorCode != null) errorCode else throw Util.missingProperty("errorCode",
            "errorCode", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, e: Error?) {
    if (e == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Fields are always written in errorCode, message order, whatever order the input had.
    writer.beginObject()
    writer.name("errorCode")
    stringAdapter.toJson(writer, e.errorCode)

    writer.name("message")
    nullableStringAdapter.toJson(writer, e.message)
    writer.endObject()
  }
}
