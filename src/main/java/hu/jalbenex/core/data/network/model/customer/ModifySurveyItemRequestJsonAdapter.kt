/*
 * Reads and writes ModifySurveyItemRequest as a JSON object through Moshi. fromJson matches each
 * key against options, hands the value to that field's adapter, and keeps it in a local variable.
 * It builds the request only after the object is closed. toJson writes the same three keys in a
 * fixed order through the same adapters. All three properties are required when reading: a missing
 * key or an explicit null fails.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class ModifySurveyItemRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModifySurveyItemRequest>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("attributeName", "attributeType", "attributeValues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attributeName")

  private val surveyAttributeTypeAdapter: JsonAdapter<SurveyAttributeType> =
      moshi.adapter(SurveyAttributeType::class.java, emptySet(), "attributeType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "attributeValues")

  override fun fromJson(reader: JsonReader): ModifySurveyItemRequest {
    var attributeName: String? = null
    var attributeType: SurveyAttributeType? = null
    var attributeValues: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order. A repeated key overwrites the earlier value, and an unknown
      // key gives -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected at once via Util.unexpectedNull instead of being stored, so
          // null never reaches the constructor.
          attributeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "attributeName", "attributeName", reader)
        }
        1 -> {
          attributeType = surveyAttributeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "attributeType", "attributeType", reader)
        }
        2 -> {
          attributeValues = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "attributeValues", "attributeValues", reader)
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which Util.missingProperty turns into an
    // error here.
    return ModifySurveyItemRequest(
        attributeName = attributeName ?: throw Util.missingProperty("attributeName",
            "attributeName", reader),
        attributeType = attributeType ?: throw Util.missingProperty("attributeType",
            "attributeType", reader),
        attributeValues = attributeValues ?: throw Util.missingProperty("attributeValues",
            "attributeValues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModifySurveyItemRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributeName")
    stringAdapter.toJson(writer, value_.attributeName)
    writer.name("attributeType")
    surveyAttributeTypeAdapter.toJson(writer, value_.attributeType)
    writer.name("attributeValues")
    listOfStringAdapter.toJson(writer, value_.attributeValues)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact result length: 20 + 1 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter").append('(').append("ModifySurveyItemRequest").append(')') }
}
