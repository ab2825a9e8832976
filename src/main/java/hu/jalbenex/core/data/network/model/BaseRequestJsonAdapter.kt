/*
 * Converts BaseRequest<T> to and from JSON and passes the payload to an adapter for the concrete
 * type argument. The caller supplies that argument in types, for example [Foo] for
 * BaseRequest<Foo>. The payload is mandatory when reading.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class BaseRequestJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BaseRequest<T>>() {
  /**
   * This runs before the property initializers below, so an empty array fails here with a clear
   * message instead of failing at types[0].
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
          types.size
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("request")

  private val tNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "request")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BaseRequest").append(')') }

  override fun fromJson(reader: JsonReader): BaseRequest<T> {
    var request: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once. A missing key is rejected only after the
        // object ends.
        0 -> {
          request = tNullableAnyAdapter.fromJson(reader)
          if (request == null) {
            throw Util.unexpectedNull("request", "request", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseRequest(
        request = if (request != null) request else throw Util.missingProperty("request",
            "request", reader)
    )
  }

  /**
   * Null input throws, so a nullable use needs this adapter wrapped in nullSafe().
   */
  override fun toJson(writer: JsonWriter, request: BaseRequest<T>?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("request")
    tNullableAnyAdapter.toJson(writer, request.request)
    writer.endObject()
  }
}
