/*
 * Converts a StickerRedeemOption to and from a JSON object with eight keys. Seven of them are
 * required and non-null, and freeTextTag is optional and nullable. Reading gathers recognised keys
 * into nullable locals, skips unknown keys, and checks for missing required keys only after the
 * object closes. Writing emits every key in a fixed order. Moshi finds this class through the
 * JsonClass annotation on the model and uses it for each element of a Sticker's redeem-option
 * list.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickerRedeemOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickerRedeemOption>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering the keys here means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "title",
      "requiredStickers",
      "originalPrice",
      "discountedPrice",
      "iconUrl",
      "description",
      "freeTextTag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "requiredStickers")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "originalPrice")

  /**
   * A separate nullable adapter is needed because freeTextTag is String?, whereas the callers of
   * stringAdapter treat a null result as an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "freeTextTag")

  override fun toString(): String {
    return buildString(41) { append("GeneratedJsonAdapter(StickerRedeemOption)") }
  }

  override fun fromJson(reader: JsonReader): StickerRedeemOption {
    var id: String? = null
    var title: String? = null
    var requiredStickers: Int? = null
    var originalPrice: Long? = null
    var discountedPrice: Long? = null
    var iconUrl: String? = null
    var description: String? = null
    var freeTextTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> requiredStickers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requiredStickers", "requiredStickers", reader)
        // Both prices are read as Long through the shared longAdapter; nothing here checks how
        // originalPrice and discountedPrice relate to each other.
        3 -> originalPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "originalPrice", "originalPrice", reader)
        4 -> discountedPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "discountedPrice", "discountedPrice", reader)
        5 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)
        6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        // Unlike the other keys, a JSON null is accepted here and simply stored. An absent key
        // also leaves freeTextTag null, so the two cases cannot be told apart afterwards.
        7 -> freeTextTag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in declaration order, so {} reports id as missing;
    // freeTextTag is passed through without a check.
    return StickerRedeemOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        requiredStickers = requiredStickers ?: throw Util.missingProperty("requiredStickers",
            "requiredStickers", reader),
        originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
            "originalPrice", reader),
        discountedPrice = discountedPrice ?: throw Util.missingProperty("discountedPrice",
            "discountedPrice", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        freeTextTag = freeTextTag
    )
  }

  override fun toJson(writer: JsonWriter, value: StickerRedeemOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("requiredStickers")
    intAdapter.toJson(writer, value.requiredStickers)
    writer.name("originalPrice")
    longAdapter.toJson(writer, value.originalPrice)
    writer.name("discountedPrice")
    longAdapter.toJson(writer, value.discountedPrice)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("freeTextTag")
    // When freeTextTag is null the writer receives a null value, and whether the key then appears
    // in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.freeTextTag)
    writer.endObject()
  }
}
