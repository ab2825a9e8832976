/*
 * Converts VoucherDefinition to and from a JSON object with Moshi. fromJson matches each name
 * against options and reads the value through the adapter for its type. It builds the object only
 * after the closing brace. toJson writes the four names in a fixed order, each through the same
 * adapter used for reading.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class VoucherDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherDefinition>() {
  /**
   * The index order here is what selectName returns and what the when branches 0 to 3 in fromJson
   * assume.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "voucherTag",
      "fairUsageType", "fairUsageLimit")

  /**
   * A single nullable String adapter serves both id and voucherTag.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableFairUsageTypeAdapter: JsonAdapter<FairUsageType?> =
      moshi.adapter(FairUsageType::class.java, emptySet(), "fairUsageType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fairUsageLimit")

  override fun toString(): String = "GeneratedJsonAdapter(VoucherDefinition)"

  override fun fromJson(reader: JsonReader): VoucherDefinition {
    var id: String? = null
    var voucherTag: String? = null
    var fairUsageType: FairUsageType? = null
    var fairUsageLimit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped together with their values, and a repeated name
      // keeps its last value. Every field is optional, so absent and null values both end up as
      // null and no missing-property check follows.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> voucherTag = nullableStringAdapter.fromJson(reader)
        2 -> fairUsageType = nullableFairUsageTypeAdapter.fromJson(reader)
        3 -> fairUsageLimit = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return VoucherDefinition(
        id = id,
        voucherTag = voucherTag,
        fairUsageType = fairUsageType,
        fairUsageLimit = fairUsageLimit
    )
  }

  override fun toJson(writer: JsonWriter, value: VoucherDefinition?) {
    // Rejects a null definition. Wrapping the adapter with nullSafe() is the way to write a JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("voucherTag")
    nullableStringAdapter.toJson(writer, value.voucherTag)
    writer.name("fairUsageType")
    nullableFairUsageTypeAdapter.toJson(writer, value.fairUsageType)
    writer.name("fairUsageLimit")
    nullableIntAdapter.toJson(writer, value.fairUsageLimit)
    writer.endObject()
  }
}
