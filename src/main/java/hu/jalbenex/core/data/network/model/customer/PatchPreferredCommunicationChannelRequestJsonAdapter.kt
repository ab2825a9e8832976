/*
 * Converts PatchPreferredCommunicationChannelRequest to and from a JSON object with one required
 * key, preferredCommunicationChannel. In both directions the value goes through the
 * CommunicationChannel adapter obtained from Moshi. fromJson skips any other key and fails if this
 * key is missing or null.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class PatchPreferredCommunicationChannelRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatchPreferredCommunicationChannelRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preferredCommunicationChannel")

  /**
   * How CommunicationChannel looks in JSON comes from the adapter Moshi supplies for that type,
   * not from this class.
   */
  private val communicationChannelAdapter: JsonAdapter<CommunicationChannel> =
      moshi.adapter(CommunicationChannel::class.java, emptySet(), "preferredCommunicationChannel")

  override fun fromJson(reader: JsonReader): PatchPreferredCommunicationChannelRequest {
    var preferredCommunicationChannel: CommunicationChannel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails immediately; a repeated key keeps the last value read.
          preferredCommunicationChannel = communicationChannelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("preferredCommunicationChannel",
              "preferredCommunicationChannel", reader)
        }
      }
    }
    reader.endObject()
    return PatchPreferredCommunicationChannelRequest(
        preferredCommunicationChannel = preferredCommunicationChannel ?: throw Util.missingProperty(
            "preferredCommunicationChannel", "preferredCommunicationChannel", reader)
    )
  }

  /**
   * Emits one pair; a null request throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PatchPreferredCommunicationChannelRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferredCommunicationChannel")
    communicationChannelAdapter.toJson(writer, value_.preferredCommunicationChannel)
    writer.endObject()
  }

  /**
   * Capacity 63: 20 + 1 + 41 + 1 characters.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter").append('(').append("PatchPreferredCommunicationChannelRequest").append(')') }
}
