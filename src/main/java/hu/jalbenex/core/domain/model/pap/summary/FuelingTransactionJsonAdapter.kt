/*
 * Converts FuelingTransaction to and from a JSON object through Moshi. The constructor fetches one
 * delegate adapter per value type from the supplied Moshi instance. fromJson matches each incoming
 * key against the options table, passes its value through the matching delegate into a local
 * variable, and builds the object only after the closing brace is consumed. toJson writes all
 * sixteen properties in table order. transactionState is the one property that must be both
 * present and non-null.
 */
package hu.jalbenex.core.domain.model.pap.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingTransaction>() {
    /**
     * selectName returns a key's position in this list, so this order must match indices 0 to 15
     * in fromJson; reordering either one would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aborted",
        "amount",
        "createdDate",
        "currency",
        "productType",
        "productDescription",
        "quantity",
        "reservedAmount",
        "unitOfMeasure",
        "unitPrice",
        "discount",
        "earnedPoints",
        "transactionState",
        "transactionId",
        "billingDetails",
        "advertisementPictureURL"
    )
    /**
     * Each delegate is shared by every property of its type, and the third argument names only the
     * first of them; for example, createdDate, quantity and discount also go through the adapter
     * created with "amount".
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "aborted")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "earnedPoints")
    /**
     * Unlike the other delegates this one is typed non-null, so a JSON null for transactionState
     * is rejected in fromJson instead of being stored.
     */
    private val ongoingTransactionStateAdapter: JsonAdapter<OngoingTransactionState> =
        moshi.adapter(OngoingTransactionState::class.java, emptySet(), "transactionState")
    private val nullableBillingDetailsAdapter: JsonAdapter<BillingDetails?> =
        moshi.adapter(BillingDetails::class.java, emptySet(), "billingDetails")

    /**
     * Capacity 40 is the exact result length: 21 characters of prefix, 18 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("FuelingTransaction")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingTransaction {
        // Every local starts as null, so a key missing from the JSON leaves null in the result;
        // only transactionState is checked again after the loop.
        var aborted: Boolean? = null
        var amount: Long? = null
        var createdDate: Long? = null
        var currency: String? = null
        var productType: String? = null
        var productDescription: String? = null
        var quantity: Long? = null
        var reservedAmount: Long? = null
        var unitOfMeasure: String? = null
        var unitPrice: Long? = null
        var discount: Long? = null
        var earnedPoints: Int? = null
        var transactionState: OngoingTransactionState? = null
        var transactionId: String? = null
        var billingDetails: BillingDetails? = null
        var advertisementPictureURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> aborted = nullableBooleanAdapter.fromJson(reader)
                1 -> amount = nullableLongAdapter.fromJson(reader)
                2 -> createdDate = nullableLongAdapter.fromJson(reader)
                3 -> currency = nullableStringAdapter.fromJson(reader)
                4 -> productType = nullableStringAdapter.fromJson(reader)
                5 -> productDescription = nullableStringAdapter.fromJson(reader)
                6 -> quantity = nullableLongAdapter.fromJson(reader)
                7 -> reservedAmount = nullableLongAdapter.fromJson(reader)
                8 -> unitOfMeasure = nullableStringAdapter.fromJson(reader)
                9 -> unitPrice = nullableLongAdapter.fromJson(reader)
                10 -> discount = nullableLongAdapter.fromJson(reader)
                11 -> earnedPoints = nullableIntAdapter.fromJson(reader)
                // An explicit null fails here at once, and the error names the property and the
                // reader's current position.
                12 -> transactionState =
                    ongoingTransactionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transactionState", "transactionState", reader
                    )
                13 -> transactionId = nullableStringAdapter.fromJson(reader)
                14 -> billingDetails = nullableBillingDetailsAdapter.fromJson(reader)
                15 -> advertisementPictureURL = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value, nested objects
                    // and arrays included, must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, which leaves the reader just past this
        // object for any caller that keeps reading.
        reader.endObject()
        // If transactionState never appeared, construction fails with a missing-property error
        // rather than returning an object without a state.
        return FuelingTransaction(
            aborted = aborted,
            amount = amount,
            createdDate = createdDate,
            currency = currency,
            productType = productType,
            productDescription = productDescription,
            quantity = quantity,
            reservedAmount = reservedAmount,
            unitOfMeasure = unitOfMeasure,
            unitPrice = unitPrice,
            discount = discount,
            earnedPoints = earnedPoints,
            transactionState = transactionState
                ?: throw Util.missingProperty("transactionState", "transactionState", reader),
            transactionId = transactionId,
            billingDetails = billingDetails,
            advertisementPictureURL = advertisementPictureURL
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelingTransaction?) {
        // A null root value is rejected; callers that must write null wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen names are written every time; whether null-valued fields appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("aborted")
        nullableBooleanAdapter.toJson(writer, value.aborted)
        writer.name("amount")
        nullableLongAdapter.toJson(writer, value.amount)
        writer.name("createdDate")
        nullableLongAdapter.toJson(writer, value.createdDate)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("productType")
        nullableStringAdapter.toJson(writer, value.productType)
        writer.name("productDescription")
        nullableStringAdapter.toJson(writer, value.productDescription)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value.quantity)
        writer.name("reservedAmount")
        nullableLongAdapter.toJson(writer, value.reservedAmount)
        writer.name("unitOfMeasure")
        nullableStringAdapter.toJson(writer, value.unitOfMeasure)
        writer.name("unitPrice")
        nullableLongAdapter.toJson(writer, value.unitPrice)
        writer.name("discount")
        nullableLongAdapter.toJson(writer, value.discount)
        writer.name("earnedPoints")
        nullableIntAdapter.toJson(writer, value.earnedPoints)
        writer.name("transactionState")
        ongoingTransactionStateAdapter.toJson(writer, value.transactionState)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.name("billingDetails")
        nullableBillingDetailsAdapter.toJson(writer, value.billingDetails)
        writer.name("advertisementPictureURL")
        nullableStringAdapter.toJson(writer, value.advertisementPictureURL)
        writer.endObject()
    }
}
