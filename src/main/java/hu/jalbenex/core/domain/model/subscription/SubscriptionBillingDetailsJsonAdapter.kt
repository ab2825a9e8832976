/*
 * Reads and writes SubscriptionBillingDetails as a JSON object with a single id key. It uses a
 * nullable String adapter, so nothing is required: a missing key and an explicit null both give an
 * id of null.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionBillingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionBillingDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): SubscriptionBillingDetails {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated id key overwrites earlier values, so the last one wins.
          id = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionBillingDetails(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionBillingDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null id is passed to the writer as a JSON null; whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubscriptionBillingDetails").append(')') }
}
