/*
 * Converts TelleTixPromoCodeRequest to and from JSON with Moshi. Four value adapters are resolved
 * once in the constructor and shared by every field of matching type. fromJson gathers the seven
 * keys into locals and builds the request only after the object closes. toJson writes the seven
 * keys in declaration order.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelleTixPromoCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TelleTixPromoCodeRequest>() {
  /**
   * These positions are the branch numbers in fromJson: loyaltyProgramMemberId is 0 and
   * garnoDexCodeType is 6, so a change here needs the same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyProgramMemberId",
      "memberGarnoDexId", "garnoDexId", "garnoDexCode", "startDate", "endDate",
      "garnoDexCodeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loyaltyProgramMemberId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberGarnoDexId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startDate")

  private val garnoDexCodeTypeAdapter: JsonAdapter<GarnoDexCodeType> =
      moshi.adapter(GarnoDexCodeType::class.java, emptySet(), "garnoDexCodeType")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(TelleTixPromoCodeRequest)") }

  /**
   * loyaltyProgramMemberId, garnoDexId and garnoDexCodeType are required, and the other four
   * accept null or absence. For {"loyaltyProgramMemberId":"m","garnoDexId":"g"} the loop ends
   * normally, and the build below throws missingProperty for garnoDexCodeType.
   */
  override fun fromJson(reader: JsonReader): TelleTixPromoCodeRequest {
    var loyaltyProgramMemberId: String? = null
    var memberGarnoDexId: String? = null
    var garnoDexId: String? = null
    var garnoDexCode: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var garnoDexCodeType: GarnoDexCodeType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loyaltyProgramMemberId = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails here, during the loop, rather than at
          // the end.
          if (loyaltyProgramMemberId == null) {
            throw Util.unexpectedNull("loyaltyProgramMemberId", "loyaltyProgramMemberId", reader)
          }
        }

        1 -> memberGarnoDexId = nullableStringAdapter.fromJson(reader)
        2 -> {
          garnoDexId = stringAdapter.fromJson(reader)
          if (garnoDexId == null) {
            throw Util.unexpectedNull("garnoDexId", "garnoDexId", reader)
          }
        }

        3 -> garnoDexCode = nullableStringAdapter.fromJson(reader)
        4 -> startDate = nullableLongAdapter.fromJson(reader)
        5 -> endDate = nullableLongAdapter.fromJson(reader)
        6 -> {
          garnoDexCodeType = garnoDexCodeTypeAdapter.fromJson(reader)
          if (garnoDexCodeType == null) {
            throw Util.unexpectedNull("garnoDexCodeType", "garnoDexCodeType", reader)
          }
        }

        -1 -> {
          // selectName left the unknown name unread, so both the name and its value are skipped to
          // stay aligned with the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order written, so when several required keys are absent, the
    // first of loyaltyProgramMemberId, garnoDexId and garnoDexCodeType is the one reported.
    return TelleTixPromoCodeRequest(
        loyaltyProgramMemberId = loyaltyProgramMemberId ?: throw
        Util.missingProperty("loyaltyProgramMemberId", "loyaltyProgramMemberId", reader),
        memberGarnoDexId = memberGarnoDexId,
        garnoDexId = garnoDexId ?: throw
        Util.missingProperty("garnoDexId", "garnoDexId", reader),
        garnoDexCode = garnoDexCode,
        startDate = startDate,
        endDate = endDate,
        garnoDexCodeType = garnoDexCodeType ?: throw
        Util.missingProperty("garnoDexCodeType", "garnoDexCodeType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelleTixPromoCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are still named; whether a null value shows up in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("loyaltyProgramMemberId")
    stringAdapter.toJson(writer, value_.loyaltyProgramMemberId)
    writer.name("memberGarnoDexId")
    nullableStringAdapter.toJson(writer, value_.memberGarnoDexId)
    writer.name("garnoDexId")
    stringAdapter.toJson(writer, value_.garnoDexId)
    writer.name("garnoDexCode")
    nullableStringAdapter.toJson(writer, value_.garnoDexCode)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableLongAdapter.toJson(writer, value_.endDate)
    writer.name("garnoDexCodeType")
    garnoDexCodeTypeAdapter.toJson(writer, value_.garnoDexCodeType)
    writer.endObject()
  }
}
