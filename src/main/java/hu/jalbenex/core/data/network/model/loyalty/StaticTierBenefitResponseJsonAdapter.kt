/*
 * Converts StaticTierBenefitResponse to and from a JSON object by hand. The constructor builds one
 * sub-adapter per distinct field type from the given Moshi, and fromJson and toJson route each
 * field through these. Reading gathers fields into locals in whatever order the keys arrive and
 * builds the object only after the object ends, so a missing required field is detected at that
 * point. Writing emits all eleven names in a fixed order.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaticTierBenefitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaticTierBenefitResponse>() {
  /**
   * The order of these keys fixes the indexes that selectName returns, and the when branches in
   * fromJson map those indexes to fields. Reordering one without the other assigns values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "benefitNameKey", "descriptionKey", "benefitNameOnDetailKey", "imageUrl", "value",
      "calculationMethod", "bottomBarcodeOverlayText", "offerType", "displayTextKey",
      "disclaimerTextKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val textResourcesAdapter: JsonAdapter<TextResources> =
      moshi.adapter(TextResources::class.java, emptySet(), "benefitNameKey")

  /**
   * This adapter is shared by benefitNameOnDetailKey and bottomBarcodeOverlayText. The name
   * argument only labels errors and does not limit which field it may decode.
   */
  private val nullableTextResourcesAdapter: JsonAdapter<TextResources?> =
      moshi.adapter(TextResources::class.java, emptySet(), "benefitNameOnDetailKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * javaObjectType requests the boxed Double adapter, so a JSON null decodes to null instead of
   * failing as a primitive double would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  private val nullableCalculationMethodAdapter: JsonAdapter<CalculationMethod?> =
      moshi.adapter(CalculationMethod::class.java, emptySet(), "calculationMethod")

  private val nullableOfferTypeAdapter: JsonAdapter<OfferType?> = moshi.adapter(OfferType::class.java,
      emptySet(), "offerType")

  /**
   * The capacity of 47 equals the built text length: 21 characters of prefix, 25 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StaticTierBenefitResponse").append(')') }

  override fun fromJson(reader: JsonReader): StaticTierBenefitResponse {
    var id: String? = null
    var benefitNameKey: TextResources? = null
    var descriptionKey: TextResources? = null
    var benefitNameOnDetailKey: TextResources? = null
    var imageUrl: String? = null
    var value: Double? = null
    var calculationMethod: CalculationMethod? = null
    var bottomBarcodeOverlayText: TextResources? = null
    var offerType: OfferType? = null
    var displayTextKey: String? = null
    var disclaimerTextKey: String? = null
    reader.beginObject()
    // A key that repeats in the input is read each time, and the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once. An absent key fails only
        // after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> benefitNameKey = textResourcesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("benefitNameKey", "benefitNameKey", reader)
        2 -> descriptionKey = textResourcesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("descriptionKey", "descriptionKey", reader)
        3 -> benefitNameOnDetailKey = nullableTextResourcesAdapter.fromJson(reader)
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        5 -> value = nullableDoubleAdapter.fromJson(reader)
        6 -> calculationMethod = nullableCalculationMethodAdapter.fromJson(reader)
        7 -> bottomBarcodeOverlayText = nullableTextResourcesAdapter.fromJson(reader)
        8 -> offerType = nullableOfferTypeAdapter.fromJson(reader)
        9 -> displayTextKey = nullableStringAdapter.fromJson(reader)
        10 -> disclaimerTextKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here never appeared, so missingProperty reports it.
    // Optional fields simply stay null when absent.
    return StaticTierBenefitResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        benefitNameKey = benefitNameKey ?: throw Util.missingProperty("benefitNameKey",
            "benefitNameKey", reader),
        descriptionKey = descriptionKey ?: throw Util.missingProperty("descriptionKey",
            "descriptionKey", reader),
        benefitNameOnDetailKey = benefitNameOnDetailKey,
        imageUrl = imageUrl,
        value = value,
        calculationMethod = calculationMethod,
        bottomBarcodeOverlayText = bottomBarcodeOverlayText,
        offerType = offerType,
        displayTextKey = displayTextKey,
        disclaimerTextKey = disclaimerTextKey
    )
  }

  /**
   * This throws on a null response instead of writing JSON null. Wrapping the adapter with
   * nullSafe handles that case.
   */
  override fun toJson(writer: JsonWriter, value_: StaticTierBenefitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("benefitNameKey")
    textResourcesAdapter.toJson(writer, value_.benefitNameKey)
    writer.name("descriptionKey")
    textResourcesAdapter.toJson(writer, value_.descriptionKey)
    // Null optional values still pass through their nullable adapters. Whether the name then
    // appears with JSON null depends on the writer's serializeNulls setting.
    writer.name("benefitNameOnDetailKey")
    nullableTextResourcesAdapter.toJson(writer, value_.benefitNameOnDetailKey)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.name("calculationMethod")
    nullableCalculationMethodAdapter.toJson(writer, value_.calculationMethod)
    writer.name("bottomBarcodeOverlayText")
    nullableTextResourcesAdapter.toJson(writer, value_.bottomBarcodeOverlayText)
    writer.name("offerType")
    nullableOfferTypeAdapter.toJson(writer, value_.offerType)
    writer.name("displayTextKey")
    nullableStringAdapter.toJson(writer, value_.displayTextKey)
    writer.name("disclaimerTextKey")
    nullableStringAdapter.toJson(writer, value_.disclaimerTextKey)
    writer.endObject()
  }
}
