/*
 * Reads and writes TransactionResponse JSON through Moshi, handing each field to an adapter chosen
 * by its type, including a List<TransactionItem> adapter obtained from the Moshi instance.
 * fromJson gathers every field into nullable locals while scanning the object. After endObject it
 * rejects the payload if either required field, transactionCurrency or isParticipatingInPWG, never
 * appeared. toJson writes all eleven fields in declaration order. Fields of the same type share an
 * adapter, so one Long adapter serves three fields, and one Int adapter and one nullable String
 * adapter serve two each.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse>() {

    /**
     * Positions here are the indices handled in fromJson's when, from discountedValue at 0 to
     * isParticipatingInPWG at 10; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discountedValue", "items", "orderTotal", "pointsAwarded",
        "stationName", "transactionDate", "paymentType", "transactionCurrency",
        "transactionCountryDisplayCopy", "chanceToWin", "isParticipatingInPWG"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "discountedValue")

    /**
     * Builds the parameterized type List<TransactionItem>, so Moshi returns a list adapter whose
     * elements are decoded with its adapter for TransactionItem.
     */
    private val nullableListOfTransactionItemAdapter: JsonAdapter<List<TransactionItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TransactionItem::class.java),
            emptySet(),
            "items",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pointsAwarded")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stationName")

    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
        moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

    /**
     * Has the same String type as nullableStringAdapter and is non-null only on the Kotlin side;
     * the elvis throws in fromJson handle a null result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionCurrency")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isParticipatingInPWG")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TransactionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionResponse {
        var discountedValue: Long? = null
        var items: List<TransactionItem>? = null
        var orderTotal: Long? = null
        var pointsAwarded: Int? = null
        var stationName: String? = null
        var transactionDate: Long? = null
        var paymentType: PaymentType? = null
        // Required fields also start as null; a null after the loop means the key was absent.
        var transactionCurrency: String? = null
        var transactionCountryDisplayCopy: String? = null
        var chanceToWin: Int? = null
        var isParticipatingInPWG: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> discountedValue = nullableLongAdapter.fromJson(reader)

                1 -> items = nullableListOfTransactionItemAdapter.fromJson(reader)

                2 -> orderTotal = nullableLongAdapter.fromJson(reader)

                3 -> pointsAwarded = nullableIntAdapter.fromJson(reader)

                4 -> stationName = nullableStringAdapter.fromJson(reader)

                5 -> transactionDate = nullableLongAdapter.fromJson(reader)

                6 -> paymentType = nullablePaymentTypeAdapter.fromJson(reader)

                // An explicit null fails here with unexpectedNull, as in
                // {"transactionCurrency":null}, while a missing key is caught only after the loop
                // by missingProperty.
                7 -> transactionCurrency =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transactionCurrency", "transactionCurrency", reader)

                8 -> transactionCountryDisplayCopy = nullableStringAdapter.fromJson(reader)

                9 -> chanceToWin = nullableIntAdapter.fromJson(reader)

                10 -> isParticipatingInPWG =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isParticipatingInPWG", "isParticipatingInPWG", reader)
            }
        }
        reader.endObject()

        // These checks run after endObject, so keys may arrive in any order; for
        // {"isParticipatingInPWG":true} the loop finishes and this throws missingProperty for
        // transactionCurrency.
        if (transactionCurrency == null) {
            throw Util.missingProperty("transactionCurrency", "transactionCurrency", reader)
        }

        if (isParticipatingInPWG == null) {
            throw Util.missingProperty("isParticipatingInPWG", "isParticipatingInPWG", reader)
        }

        return TransactionResponse(
            discountedValue = discountedValue,
            items = items,
            orderTotal = orderTotal,
            pointsAwarded = pointsAwarded,
            stationName = stationName,
            transactionDate = transactionDate,
            paymentType = paymentType,
            transactionCurrency = transactionCurrency,
            transactionCountryDisplayCopy = transactionCountryDisplayCopy,
            chanceToWin = chanceToWin,
            isParticipatingInPWG = isParticipatingInPWG,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionResponse?) {
        // A null TransactionResponse is rejected here; wrapping the adapter with nullSafe() writes
        // it as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Null-valued fields still go through writer.name; whether the name appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("discountedValue")
        nullableLongAdapter.toJson(writer, value_.discountedValue)

        writer.name("items")
        nullableListOfTransactionItemAdapter.toJson(writer, value_.items)

        writer.name("orderTotal")
        nullableLongAdapter.toJson(writer, value_.orderTotal)

        writer.name("pointsAwarded")
        nullableIntAdapter.toJson(writer, value_.pointsAwarded)

        writer.name("stationName")
        nullableStringAdapter.toJson(writer, value_.stationName)

        writer.name("transactionDate")
        nullableLongAdapter.toJson(writer, value_.transactionDate)

        writer.name("paymentType")
        nullablePaymentTypeAdapter.toJson(writer, value_.paymentType)

        writer.name("transactionCurrency")
        stringAdapter.toJson(writer, value_.transactionCurrency)

        writer.name("transactionCountryDisplayCopy")
        nullableStringAdapter.toJson(writer, value_.transactionCountryDisplayCopy)

        writer.name("chanceToWin")
        nullableIntAdapter.toJson(writer, value_.chanceToWin)

        writer.name("isParticipatingInPWG")
        booleanAdapter.toJson(writer, value_.isParticipatingInPWG)

        writer.endObject()
    }
}
