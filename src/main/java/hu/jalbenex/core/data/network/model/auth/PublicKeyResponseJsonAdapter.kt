/*
 * Maps PublicKeyResponse to and from a JSON object holding one publicKey string. Unknown keys are
 * skipped, while a missing or null publicKey aborts reading with an exception. toJson writes
 * exactly one name.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PublicKeyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicKeyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publicKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicKey")

  override fun fromJson(reader: JsonReader): PublicKeyResponse {
    var publicKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull rather than leaving publicKey unset.
        0 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "publicKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after the whole object has been read, so a missing key is reported
    // here.
    return PublicKeyResponse(
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PublicKeyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicKey")
    stringAdapter.toJson(writer, value.publicKey)
    writer.endObject()
  }

  /**
   * 39 is 21 prefix characters plus 17 for the name plus 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PublicKeyResponse").append(')')
    }
}
