/*
 * Converts TierometerMarkerData to and from a JSON object with the keys percentage and tier.
 * fromJson scans the object's properties into two nullable locals and builds the data class only
 * after the object is closed. It throws when either key is null or missing. toJson writes both
 * keys in a fixed order. Both value adapters are fetched once from the given Moshi instance when
 * the adapter is constructed.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.domain.model.TierLevel
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class TierometerMarkerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TierometerMarkerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percentage", "tier")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      emptySet(), "percentage")

  private val tierLevelAdapter: JsonAdapter<TierLevel> = moshi.adapter(TierLevel::class.java, emptySet(),
      "tier")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TierometerMarkerData").append(')') }

  public override fun fromJson(reader: JsonReader): TierometerMarkerData {
    var percentage: Float? = null
    var tier: TierLevel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so 0 is percentage and 1 is tier.
      // Reordering the options list without changing these branches would store values in the
      // wrong field. A repeated key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        // Unknown property: skip its name and value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> percentage = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
            "percentage", reader)
        1 -> tier = this.tierLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier", reader)
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, percentage first, so an object holding only
    // tier fails on percentage.
    return TierometerMarkerData(
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        tier = tier ?: throw Util.missingProperty("tier", "tier", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TierometerMarkerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    this.floatAdapter.toJson(writer, value_.percentage)
    writer.name("tier")
    this.tierLevelAdapter.toJson(writer, value_.tier)
    writer.endObject()
  }
}
