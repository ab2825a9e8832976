/*
 * Reads and writes a StickerRedeemRequest as a JSON object with three required, non-null keys.
 * Unknown keys are skipped and an explicit null fails at once, while a missing key fails only
 * after the whole object has been read.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickerRedeemRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickerRedeemRequest>() {
  /**
   * The index order here matches branches 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaignId", "couponId",
      "numberOfStickers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "campaignId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "numberOfStickers")

  override fun toString(): String {
    return buildString(42) { append("GeneratedJsonAdapter(StickerRedeemRequest)") }
  }

  override fun fromJson(reader: JsonReader): StickerRedeemRequest {
    var campaignId: String? = null
    var couponId: String? = null
    var numberOfStickers: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaignId", reader)
        1 -> couponId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponId",
            "couponId", reader)
        // numberOfStickers must be an integral JSON number within Int range; no sign or bound is
        // checked, so 0 or a negative count passes.
        2 -> numberOfStickers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "numberOfStickers", "numberOfStickers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for {"campaignId":"c"} the first missing property reported
    // is couponId.
    return StickerRedeemRequest(
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        couponId = couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
        numberOfStickers = numberOfStickers ?: throw Util.missingProperty("numberOfStickers",
            "numberOfStickers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StickerRedeemRequest?) {
    // A null request cannot be written directly; this adapter must first be wrapped with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in the same order as the options list.
    writer.beginObject()
    writer.name("campaignId")
    stringAdapter.toJson(writer, value.campaignId)
    writer.name("couponId")
    stringAdapter.toJson(writer, value.couponId)
    writer.name("numberOfStickers")
    intAdapter.toJson(writer, value.numberOfStickers)
    writer.endObject()
  }
}
