/*
 * Converts VisualAttributes to and from a JSON object with five string keys. The four color keys
 * are required and non-null and share one strict string adapter, while additionalImageURL uses a
 * nullable one. Values are gathered into local variables during the key loop. The data class is
 * built only after endObject, where any required key that never appeared raises a missing-property
 * error naming it.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisualAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisualAttributes>() {
  /**
   * Indexes 0 to 3 are the required colors and 4 is the image URL, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lightBackgroundColor",
      "lightFontColor", "darkBackgroundColor", "darkFontColor", "additionalImageURL")

  /**
   * One strict adapter serves all four colors. The lightBackgroundColor name passed here is only
   * its label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lightBackgroundColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionalImageURL")

  /**
   * 38 = 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VisualAttributes").append(')') }

  override fun fromJson(reader: JsonReader): VisualAttributes {
    var lightBackgroundColor: String? = null
    var lightFontColor: String? = null
    var darkBackgroundColor: String? = null
    var darkFontColor: String? = null
    var additionalImageURL: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Each required branch checks right after reading, so {"lightFontColor":null} fails at that
      // key even if the other colors are valid.
      when (reader.selectName(options)) {
        0 -> {
          lightBackgroundColor = stringAdapter.fromJson(reader)
          if (lightBackgroundColor == null) {
            throw Util.unexpectedNull("lightBackgroundColor", "lightBackgroundColor", reader)
          }
        }
        1 -> {
          lightFontColor = stringAdapter.fromJson(reader)
          if (lightFontColor == null) {
            throw Util.unexpectedNull("lightFontColor", "lightFontColor",
                reader)
          }
        }
        2 -> {
          darkBackgroundColor = stringAdapter.fromJson(reader)
          if (darkBackgroundColor == null) {
            throw Util.unexpectedNull("darkBackgroundColor",
                "darkBackgroundColor", reader)
          }
        }
        3 -> {
          darkFontColor = stringAdapter.fromJson(reader)
          if (darkFontColor == null) {
            throw Util.unexpectedNull("darkFontColor", "darkFontColor",
                reader)
          }
        }
        // A null value and an absent key both leave additionalImageURL null.
        4 -> additionalImageURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order written, so input holding only the two light colors
    // throws at darkBackgroundColor, the first missing required one.
    return VisualAttributes(
        lightBackgroundColor = if (lightBackgroundColor != null) lightBackgroundColor else throw Util.missingProperty("lightBackgroundColor", "lightBackgroundColor", reader),
        lightFontColor = if (lightFontColor != null) lightFontColor else throw Util.missingProperty("lightFontColor",
            "lightFontColor", reader),
        darkBackgroundColor = if (darkBackgroundColor != null) darkBackgroundColor else throw Util.missingProperty("darkBackgroundColor", "darkBackgroundColor", reader),
        darkFontColor = if (darkFontColor != null) darkFontColor else throw Util.missingProperty("darkFontColor",
            "darkFontColor", reader),
        additionalImageURL = additionalImageURL
    )
  }

  /**
   * Writes all five names in declaration order. A null additionalImageURL is written as null or
   * dropped, depending on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, visualAttributes: VisualAttributes?) {
    if (visualAttributes == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("lightBackgroundColor")
    stringAdapter.toJson(writer, visualAttributes.lightBackgroundColor)

    writer.name("lightFontColor")
    stringAdapter.toJson(writer, visualAttributes.lightFontColor)

    writer.name("darkBackgroundColor")
    stringAdapter.toJson(writer, visualAttributes.darkBackgroundColor)

    writer.name("darkFontColor")
    stringAdapter.toJson(writer, visualAttributes.darkFontColor)

    writer.name("additionalImageURL")
    nullableStringAdapter.toJson(writer, visualAttributes.additionalImageURL)
    writer.endObject()
  }
}
