/*
 * Converts BaseResponse<T> to and from a JSON object. The response payload goes through an adapter
 * for the type argument given in types, and status, errors and message use fixed delegates. All
 * four fields are optional, so an empty object reads as a response whose fields are all null.
 * Reading matches keys by their index in options, and writing emits them in that same order.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BaseResponse<T>>() {
  /**
   * This must come before the properties so that types[0] is never read from an empty array. A
   * BaseResponse<User> adapter expects types = [User].
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
          types.size
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "errors", "response",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(),
      "errors")

  /**
   * A null payload is passed through to the result instead of throwing.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "response")

  /**
   * 34 = 21 for the prefix + 12 for the class name + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')') }

  override fun fromJson(reader: JsonReader): BaseResponse<T> {
    var status: String? = null
    var errors: List<Error>? = null
    var response: T? = null
    var message: String? = null

    reader.beginObject()
    // Unknown keys are skipped together with their values, and a duplicate key keeps the last
    // value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> errors = nullableListOfErrorAdapter.fromJson(reader)
        2 -> response = nullableTNullableAnyAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseResponse(
        status = status,
        errors = errors,
        response = response,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, response: BaseResponse<T>?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, response.status)

    writer.name("errors")
    nullableListOfErrorAdapter.toJson(writer, response.errors)

    writer.name("response")
    nullableTNullableAnyAdapter.toJson(writer, response.response)

    writer.name("message")
    nullableStringAdapter.toJson(writer, response.message)
    writer.endObject()
  }
}
