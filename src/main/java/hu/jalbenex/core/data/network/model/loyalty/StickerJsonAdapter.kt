/*
 * Converts a Sticker to and from a JSON object with ten required keys, none of which may be null.
 * Reading collects each recognised key into a nullable local and skips unknown keys. It builds the
 * Sticker only after the closing brace, so a missing key is reported at the end, while an explicit
 * null fails at once. The field adapters are fetched from Moshi once, at construction, and reused
 * on every call. Each element of the redeem-option list is handled by the adapter Moshi resolves
 * for StickerRedeemOption.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StickerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sticker>() {
  /**
   * selectName returns the key's position in this list, so this order must match the branch
   * numbers 0 to 9 in fromJson; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "iconUrl",
      "brandIconUrl",
      "title",
      "validityDate",
      "detailsTitle",
      "detailsSubTitle",
      "collectedStickers",
      "redeemOptionsList",
      "campaignId",
      "stickerRules")

  /**
   * One String adapter serves all seven text fields, because they share one type and none accepts
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "iconUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "validityDate")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "collectedStickers")

  /**
   * Built from a parameterized List type, so Moshi supplies the element adapter for
   * StickerRedeemOption. An empty JSON array gives an empty list, while a failure in any element
   * aborts the whole Sticker.
   */
  private val listOfStickerRedeemOptionAdapter:
      JsonAdapter<List<StickerRedeemOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StickerRedeemOption::class.java),
      emptySet(),
      "redeemOptionsList")

  override fun toString(): String {
    return buildString(29) { append("GeneratedJsonAdapter(Sticker)") }
  }

  override fun fromJson(reader: JsonReader): Sticker {
    var iconUrl: String? = null
    var brandIconUrl: String? = null
    var title: String? = null
    var validityDate: Long? = null
    var detailsTitle: String? = null
    var detailsSubTitle: String? = null
    var collectedStickers: Int? = null
    var redeemOptionsList: List<StickerRedeemOption>? = null
    var campaignId: String? = null
    var stickerRules: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one; for example,
    // {"title":"A","title":"B"} yields title B.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws immediately through Util.unexpectedNull,
        // which names the key and the reader's path, instead of waiting for the final check.
        0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)
        1 -> brandIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "brandIconUrl", "brandIconUrl", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> validityDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "validityDate", "validityDate", reader)
        4 -> detailsTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "detailsTitle", "detailsTitle", reader)
        5 -> detailsSubTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "detailsSubTitle", "detailsSubTitle", reader)
        // The Int adapter rejects numbers with a fraction or outside the Int range, so a value
        // such as 3.5 fails here.
        6 -> collectedStickers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "collectedStickers", "collectedStickers", reader)
        7 -> redeemOptionsList = listOfStickerRedeemOptionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("redeemOptionsList", "redeemOptionsList", reader)
        8 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaignId", reader)
        9 -> stickerRules = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "stickerRules", "stickerRules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in declaration order, so for an empty object {} the missing property
    // reported is iconUrl.
    return Sticker(
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        brandIconUrl = brandIconUrl ?: throw Util.missingProperty("brandIconUrl", "brandIconUrl",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        validityDate = validityDate ?: throw Util.missingProperty("validityDate", "validityDate",
            reader),
        detailsTitle = detailsTitle ?: throw Util.missingProperty("detailsTitle", "detailsTitle",
            reader),
        detailsSubTitle = detailsSubTitle ?: throw Util.missingProperty("detailsSubTitle",
            "detailsSubTitle", reader),
        collectedStickers = collectedStickers ?: throw Util.missingProperty("collectedStickers",
            "collectedStickers", reader),
        redeemOptionsList = redeemOptionsList ?: throw Util.missingProperty("redeemOptionsList",
            "redeemOptionsList", reader),
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        stickerRules = stickerRules ?: throw Util.missingProperty("stickerRules", "stickerRules",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Sticker?) {
    // Writing needs a non-null Sticker; callers that may hold null must use the nullSafe wrapper
    // named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, through the same adapters used for
    // reading, so fromJson can read this output back into the same field values.
    writer.beginObject()
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("brandIconUrl")
    stringAdapter.toJson(writer, value.brandIconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("validityDate")
    longAdapter.toJson(writer, value.validityDate)
    writer.name("detailsTitle")
    stringAdapter.toJson(writer, value.detailsTitle)
    writer.name("detailsSubTitle")
    stringAdapter.toJson(writer, value.detailsSubTitle)
    writer.name("collectedStickers")
    intAdapter.toJson(writer, value.collectedStickers)
    writer.name("redeemOptionsList")
    listOfStickerRedeemOptionAdapter.toJson(writer, value.redeemOptionsList)
    writer.name("campaignId")
    stringAdapter.toJson(writer, value.campaignId)
    writer.name("stickerRules")
    stringAdapter.toJson(writer, value.stickerRules)
    writer.endObject()
  }
}
