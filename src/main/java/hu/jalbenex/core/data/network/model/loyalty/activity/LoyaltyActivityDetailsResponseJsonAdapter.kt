/*
 * Reads and writes LoyaltyActivityDetailsResponse as a flat JSON object of thirteen keys. The
 * constructor fetches one adapter per value type from Moshi. fromJson walks the object, matches
 * each key against options and keeps decoded values in nullable locals. Only after the object is
 * closed does it build the response, failing if any of the six required keys never appeared.
 * toJson emits all thirteen keys in the same order as options.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class LoyaltyActivityDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyActivityDetailsResponse>() {
  /**
   * The position of each name here fixes the indices 0 to 12 used by fromJson's when branches.
   * Adding or moving a name means updating those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionId", "activity", "amount", "createDate",
      "displayText", "unitType", "status", "paymentStatus", "transactionId", "paymentMethod",
      "transactionCountryDisplayCopy", "transactionCurrency", "transactionAmount")

  private val actionIdAdapter: JsonAdapter<ActionId> = moshi.adapter(ActionId::class.java, emptySet(),
      "actionId")

  private val activityTypeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java,
      emptySet(), "activity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "createDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayText")

  private val unitTypeAdapter: JsonAdapter<UnitType> = moshi.adapter(UnitType::class.java, emptySet(),
      "unitType")

  private val nullableFuelTransactionStateAdapter: JsonAdapter<FuelTransactionState?> =
      moshi.adapter(FuelTransactionState::class.java, emptySet(), "status")

  private val nullablePaymentStatusAdapter: JsonAdapter<PaymentStatus?> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "paymentStatus")

  /**
   * One String? adapter serves transactionId, transactionCountryDisplayCopy and
   * transactionCurrency. The name passed here only labels the lookup. displayText reads through
   * stringAdapter instead, and fromJson rejects a null for it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  /**
   * Looked up with the boxed Long type, unlike longAdapter, so transactionAmount can carry a JSON
   * null as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "transactionAmount")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LoyaltyActivityDetailsResponse").append(')') }

  /**
   * Every local starts as null. After the loop, null on a required key therefore means it never
   * appeared. For optional keys, an absent key and an explicit JSON null both end up as null.
   */
  public override fun fromJson(reader: JsonReader): LoyaltyActivityDetailsResponse {
    var actionId: ActionId? = null
    var activity: ActivityType? = null
    var amount: Int? = null
    var createDate: Long? = null
    var displayText: String? = null
    var unitType: UnitType? = null
    var status: FuelTransactionState? = null
    var paymentStatus: PaymentStatus? = null
    var transactionId: String? = null
    var paymentMethod: PaymentMethod? = null
    var transactionCountryDisplayCopy: String? = null
    var transactionCurrency: String? = null
    var transactionAmount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Unknown property: skip its name and value.
        -1 -> {
          // skipValue consumes a whole nested object or array, so the loop resumes at this
          // object's next key.
          reader.skipName()
          reader.skipValue()
        }
        // Indices 0 to 5 are required: an explicit JSON null throws at once, naming the key.
        0 -> actionId = this.actionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId",
            "actionId", reader)
        1 -> activity = this.activityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity",
            "activity", reader)
        2 -> amount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        3 -> createDate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDate",
            "createDate", reader)
        4 -> displayText = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "displayText", reader)
        5 -> unitType = this.unitTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitType", "unitType",
            reader)
        // Indices 6 to 12 are optional, so a null value just leaves the local null. For every key,
        // the last occurrence in the object wins.
        6 -> status = this.nullableFuelTransactionStateAdapter.fromJson(reader)
        7 -> paymentStatus = this.nullablePaymentStatusAdapter.fromJson(reader)
        8 -> transactionId = this.nullableStringAdapter.fromJson(reader)
        9 -> paymentMethod = this.nullablePaymentMethodAdapter.fromJson(reader)
        10 -> transactionCountryDisplayCopy = this.nullableStringAdapter.fromJson(reader)
        11 -> transactionCurrency = this.nullableStringAdapter.fromJson(reader)
        12 -> transactionAmount = this.nullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys are checked in declaration order. If both amount and displayText are missing,
    // the error names amount.
    return LoyaltyActivityDetailsResponse(
        actionId = actionId ?: throw Util.missingProperty("actionId", "actionId", reader),
        activity = activity ?: throw Util.missingProperty("activity", "activity", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        createDate = createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
        unitType = unitType ?: throw Util.missingProperty("unitType", "unitType", reader),
        status = status,
        paymentStatus = paymentStatus,
        transactionId = transactionId,
        paymentMethod = paymentMethod,
        transactionCountryDisplayCopy = transactionCountryDisplayCopy,
        transactionCurrency = transactionCurrency,
        transactionAmount = transactionAmount
    )
  }

  /**
   * Every key is written even when its value is null. The nullable adapters then write a JSON
   * null, which JsonWriter drops together with the name unless serializeNulls is enabled.
   */
  public override fun toJson(writer: JsonWriter, response: LoyaltyActivityDetailsResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionId")
    this.actionIdAdapter.toJson(writer, response.actionId)
    writer.name("activity")
    this.activityTypeAdapter.toJson(writer, response.activity)
    writer.name("amount")
    this.intAdapter.toJson(writer, response.amount)
    writer.name("createDate")
    this.longAdapter.toJson(writer, response.createDate)
    writer.name("displayText")
    this.stringAdapter.toJson(writer, response.displayText)
    writer.name("unitType")
    this.unitTypeAdapter.toJson(writer, response.unitType)
    writer.name("status")
    this.nullableFuelTransactionStateAdapter.toJson(writer, response.status)
    writer.name("paymentStatus")
    this.nullablePaymentStatusAdapter.toJson(writer, response.paymentStatus)
    writer.name("transactionId")
    this.nullableStringAdapter.toJson(writer, response.transactionId)
    writer.name("paymentMethod")
    this.nullablePaymentMethodAdapter.toJson(writer, response.paymentMethod)
    writer.name("transactionCountryDisplayCopy")
    this.nullableStringAdapter.toJson(writer, response.transactionCountryDisplayCopy)
    writer.name("transactionCurrency")
    this.nullableStringAdapter.toJson(writer, response.transactionCurrency)
    writer.name("transactionAmount")
    this.nullableLongAdapter.toJson(writer, response.transactionAmount)
    writer.endObject()
  }
}
