/*
 * Converts GarnoDexResponse objects to and from JSON with Moshi. The constructor looks up one
 * value adapter for each distinct field type, and fromJson and toJson share those adapters across
 * all fields of that type. fromJson walks the object key by key and stores each value in a local.
 * It builds the result only after the closing brace, so required fields are checked both while
 * reading and at the end. toJson writes all seventeen keys in a fixed order. All fields are vals
 * set in the constructor, so no state carries over between calls.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarnoDexResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GarnoDexResponse>() {
  /**
   * selectName returns the position of the matched key in this list, and the when branches in
   * fromJson use those positions directly. Adding, removing or reordering a name here means
   * renumbering the branches to match; for example "status" is position 10 and is handled by
   * branch 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "description", "longDescription", "startDate", "endDate", "teaserStartDate",
      "garnoDexCodeType", "partOffCodeRendType", "genCodeText", "status",
      "loyaltyProgramId", "imageUrl", "tag", "partnerSiteUrl", "garnoDexCode",
      "memberGarnoDexId")

  /**
   * One String adapter serves all four required text fields; the trailing name only labels the
   * lookup and does not tie the adapter to id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can come back as a Kotlin null; the
   * three date fields share this adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startDate")

  private val garnoDexCodeTypeAdapter: JsonAdapter<GarnoDexCodeType> =
      moshi.adapter(GarnoDexCodeType::class.java, emptySet(), "garnoDexCodeType")

  private val garnoDexCodeRenderTypeAdapter: JsonAdapter<GarnoDexCodeRenderType> =
      moshi.adapter(GarnoDexCodeRenderType::class.java, emptySet(), "partOffCodeRendType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "genCodeText")

  private val garnoDexStatusAdapter: JsonAdapter<GarnoDexStatus> =
      moshi.adapter(GarnoDexStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(GarnoDexResponse)") }

  /**
   * A key that appears twice keeps its last value, because each branch simply reassigns its local.
   * A required field fails in one of two places: an explicit null throws as soon as it is read,
   * and a key that never appears is caught only after endObject.
   */
  override fun fromJson(reader: JsonReader): GarnoDexResponse {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var longDescription: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var teaserStartDate: Long? = null
    var garnoDexCodeType: GarnoDexCodeType? = null
    var partOffCodeRendType: GarnoDexCodeRenderType? = null
    var genCodeText: String? = null
    var status: GarnoDexStatus? = null
    var loyaltyProgramId: String? = null
    var imageUrl: String? = null
    var tag: String? = null
    var partnerSiteUrl: String? = null
    var garnoDexCode: String? = null
    var memberGarnoDexId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Example: {"id": null} stops here through Util.unexpectedNull before any later key is
          // read, while {} gets through the loop and fails in the missingProperty check below.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }

        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }

        3 -> {
          longDescription = stringAdapter.fromJson(reader)
          if (longDescription == null) {
            throw Util.unexpectedNull("longDescription", "longDescription", reader)
          }
        }

        // Nullable fields need no check: a JSON null and an absent key both leave startDate null.
        4 -> startDate = nullableLongAdapter.fromJson(reader)
        5 -> endDate = nullableLongAdapter.fromJson(reader)
        6 -> teaserStartDate = nullableLongAdapter.fromJson(reader)
        7 -> {
          garnoDexCodeType = garnoDexCodeTypeAdapter.fromJson(reader)
          if (garnoDexCodeType == null) {
            throw Util.unexpectedNull("garnoDexCodeType", "garnoDexCodeType", reader)
          }
        }

        8 -> {
          partOffCodeRendType = garnoDexCodeRenderTypeAdapter.fromJson(reader)
          if (partOffCodeRendType == null) {
            throw Util.unexpectedNull("partOffCodeRendType", "partOffCodeRendType", reader)
          }
        }

        9 -> genCodeText = nullableStringAdapter.fromJson(reader)
        10 -> {
          status = garnoDexStatusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }

        11 -> loyaltyProgramId = nullableStringAdapter.fromJson(reader)
        12 -> imageUrl = nullableStringAdapter.fromJson(reader)
        13 -> tag = nullableStringAdapter.fromJson(reader)
        14 -> partnerSiteUrl = nullableStringAdapter.fromJson(reader)
        15 -> garnoDexCode = nullableStringAdapter.fromJson(reader)
        16 -> memberGarnoDexId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume a name it fails to match. So the name is skipped first and
          // then its whole value, however deeply nested, leaving the reader on the next key; for
          // example "extra": [1,2] is discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the result is built, so the reader is left just past this
    // object for any enclosing adapter.
    reader.endObject()
    // Kotlin evaluates these arguments in the order written. When several required keys are
    // absent, the first of id, title, description, longDescription, garnoDexCodeType,
    // partOffCodeRendType and status is the one reported.
    return GarnoDexResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        longDescription = longDescription ?: throw Util.missingProperty("longDescription",
            "longDescription", reader),
        startDate = startDate,
        endDate = endDate,
        teaserStartDate = teaserStartDate,
        garnoDexCodeType = garnoDexCodeType ?: throw
        Util.missingProperty("garnoDexCodeType", "garnoDexCodeType", reader),
        partOffCodeRendType = partOffCodeRendType ?: throw
        Util.missingProperty("partOffCodeRendType", "partOffCodeRendType", reader),
        genCodeText = genCodeText,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        loyaltyProgramId = loyaltyProgramId,
        imageUrl = imageUrl,
        tag = tag,
        partnerSiteUrl = partnerSiteUrl,
        garnoDexCode = garnoDexCode,
        memberGarnoDexId = memberGarnoDexId
    )
  }

  override fun toJson(writer: JsonWriter, value_: GarnoDexResponse?) {
    // Rejects null instead of writing a JSON null; wrapping the adapter with nullSafe() deals with
    // null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null. With Moshi's JsonWriter, a null value drops
    // the pending name unless serializeNulls is on, so whether nullable fields appear depends on
    // the writer setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("longDescription")
    stringAdapter.toJson(writer, value_.longDescription)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableLongAdapter.toJson(writer, value_.endDate)
    writer.name("teaserStartDate")
    nullableLongAdapter.toJson(writer, value_.teaserStartDate)
    writer.name("garnoDexCodeType")
    garnoDexCodeTypeAdapter.toJson(writer, value_.garnoDexCodeType)
    writer.name("partOffCodeRendType")
    garnoDexCodeRenderTypeAdapter.toJson(writer, value_.partOffCodeRendType)
    writer.name("genCodeText")
    nullableStringAdapter.toJson(writer, value_.genCodeText)
    writer.name("status")
    garnoDexStatusAdapter.toJson(writer, value_.status)
    writer.name("loyaltyProgramId")
    nullableStringAdapter.toJson(writer, value_.loyaltyProgramId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("partnerSiteUrl")
    nullableStringAdapter.toJson(writer, value_.partnerSiteUrl)
    writer.name("garnoDexCode")
    nullableStringAdapter.toJson(writer, value_.garnoDexCode)
    writer.name("memberGarnoDexId")
    nullableStringAdapter.toJson(writer, value_.memberGarnoDexId)
    writer.endObject()
  }
}
