/*
 * Converts PurchaseTransaction values to and from JSON objects with thirty fixed keys, using
 * Moshi. Reading matches each key against a prebuilt options table and passes the value to a child
 * adapter for its type. Those child adapters are looked up once from the Moshi instance. Values
 * are held in local variables, and the object is built only after the closing brace, so key order
 * in the input does not matter. Only status and isParticipatingInPWG are required; every other
 * property comes back null when its key is absent or holds null. Writing emits the same thirty
 * keys, in table order, through the same child adapters.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only by the property initialisers below to find child adapters; the
 * class does not keep it.
 */
class PurchaseTransactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseTransaction>() {
    /**
     * A key's position in this list is the index selectName returns, so branch 0 is id and branch
     * 29 is isParticipatingInPWG. A key added or moved here needs a when branch with the matching
     * number, or values land in the wrong variable.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "amount",
            "completionDate",
            "createdBy",
            "createdDate",
            "currency",
            "errorCode",
            "lastModifiedBy",
            "lastModifiedDate",
            "merchantId",
            "paymentMeanId",
            "paymentTransactionId",
            "posId",
            "productCode",
            "productDescription",
            "pumpNumber",
            "pumpStation",
            "quantity",
            "status",
            "supplierId",
            "taxPercentage",
            "unitOfMeasure",
            "unitPrice",
            "vatAmount",
            "walletId",
            "discount",
            "pointsEarned",
            "invoice",
            "chanceToWin",
            "isParticipatingInPWG",
        )

    /**
     * One adapter serves every String? property; the trailing name only labels errors raised if
     * the lookup itself fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Looked up by the boxed Long class so a JSON null can become Kotlin null; shared by amount,
     * both date fields, quantity, taxPercentage, unitPrice, vatAmount and discount.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "amount",
        )

    /**
     * Boxed Int adapter shared by merchantId, pumpNumber, supplierId, pointsEarned and
     * chanceToWin.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "merchantId",
        )

    private val nullablePumpStationAdapter: JsonAdapter<PumpStation?> =
        moshi.adapter(
            PumpStation::class.java,
            emptySet(),
            "pumpStation",
        )

    /**
     * Declared non-null, yet JsonAdapter.fromJson still returns a nullable Kotlin type, which is
     * why the status branch checks for null.
     */
    private val fuelTransactionStateAdapter: JsonAdapter<FuelTransactionState> =
        moshi.adapter(
            FuelTransactionState::class.java,
            emptySet(),
            "status",
        )

    /**
     * Looked up by the primitive boolean class, for which Moshi's standard adapter reads with
     * nextBoolean and so fails on a JSON null instead of returning it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isParticipatingInPWG",
        )

    /**
     * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(41).apply { append("GeneratedJsonAdapter(").append("PurchaseTransaction").append(')') }.toString()

    /**
     * Every local starts as null, so after the loop null means the key was absent or held JSON
     * null. The optional fields accept both cases, while the two required fields throw. A repeated
     * key overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PurchaseTransaction {
        var id: String? = null
        var amount: Long? = null
        var completionDate: String? = null
        var createdBy: String? = null
        var createdDate: Long? = null
        var currency: String? = null
        var errorCode: String? = null
        var lastModifiedBy: String? = null
        var lastModifiedDate: Long? = null
        var merchantId: Int? = null
        var paymentMeanId: String? = null
        var paymentTransactionId: String? = null
        var posId: String? = null
        var productCode: String? = null
        var productDescription: String? = null
        var pumpNumber: Int? = null
        var pumpStation: PumpStation? = null
        var quantity: Long? = null
        // Stays null only when the status key never appears, because a JSON null for it already
        // throws inside the loop.
        var status: FuelTransactionState? = null
        var supplierId: Int? = null
        var taxPercentage: Long? = null
        var unitOfMeasure: String? = null
        var unitPrice: Long? = null
        var vatAmount: Long? = null
        var walletId: String? = null
        var discount: Long? = null
        var pointsEarned: Int? = null
        var invoice: String? = null
        var chanceToWin: Int? = null
        var isParticipatingInPWG: Boolean? = null
        // Throws if the next token does not open an object, so an array or scalar here fails
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index; for an unmatched name it
            // returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // amount
                    amount = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    // completionDate
                    completionDate = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // createdBy
                    createdBy = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // createdDate
                    createdDate = nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    // currency
                    currency = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    // errorCode
                    errorCode = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // lastModifiedBy
                    lastModifiedBy = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    // lastModifiedDate
                    lastModifiedDate = nullableLongAdapter.fromJson(reader)
                }
                9 -> {
                    // merchantId
                    merchantId = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    // paymentMeanId
                    paymentMeanId = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    // paymentTransactionId
                    paymentTransactionId = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    // posId
                    posId = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    // productCode
                    productCode = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    // productDescription
                    productDescription = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    // pumpNumber
                    pumpNumber = nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    // pumpStation
                    pumpStation = nullablePumpStationAdapter.fromJson(reader)
                }
                17 -> {
                    // quantity
                    quantity = nullableLongAdapter.fromJson(reader)
                }
                // An explicit null is rejected at once with unexpectedNull, which reports the key
                // and the reader's path; an absent key is caught later, in the constructor call.
                18 -> {
                    // status
                    status =
                        fuelTransactionStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                }
                19 -> {
                    // supplierId
                    supplierId = nullableIntAdapter.fromJson(reader)
                }
                20 -> {
                    // taxPercentage
                    taxPercentage = nullableLongAdapter.fromJson(reader)
                }
                21 -> {
                    // unitOfMeasure
                    unitOfMeasure = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    // unitPrice
                    unitPrice = nullableLongAdapter.fromJson(reader)
                }
                23 -> {
                    // vatAmount
                    vatAmount = nullableLongAdapter.fromJson(reader)
                }
                24 -> {
                    // walletId
                    walletId = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    // discount
                    discount = nullableLongAdapter.fromJson(reader)
                }
                26 -> {
                    // pointsEarned
                    pointsEarned = nullableIntAdapter.fromJson(reader)
                }
                27 -> {
                    // invoice
                    invoice = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    // chanceToWin
                    chanceToWin = nullableIntAdapter.fromJson(reader)
                }
                // Same rule as status. With the primitive boolean adapter, a null token already
                // fails inside fromJson, so the elvis is a second guard.
                29 -> {
                    // isParticipatingInPWG
                    isParticipatingInPWG =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "isParticipatingInPWG",
                            "isParticipatingInPWG",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first because a -1 from selectName leaves the name
                    // unconsumed. skipValue then drops the whole value, nested objects and arrays
                    // included, so unknown keys are tolerated rather than failing the read.
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext reports no more names; consuming the closing brace leaves the
        // reader on whatever follows this object.
        reader.endObject()
        // Named arguments are evaluated in the order written, so input like {"id":"a"} throws
        // missingProperty for status before isParticipatingInPWG is checked, and no object is
        // built.
        return PurchaseTransaction(
            id = id,
            amount = amount,
            completionDate = completionDate,
            createdBy = createdBy,
            createdDate = createdDate,
            currency = currency,
            errorCode = errorCode,
            lastModifiedBy = lastModifiedBy,
            lastModifiedDate = lastModifiedDate,
            merchantId = merchantId,
            paymentMeanId = paymentMeanId,
            paymentTransactionId = paymentTransactionId,
            posId = posId,
            productCode = productCode,
            productDescription = productDescription,
            pumpNumber = pumpNumber,
            pumpStation = pumpStation,
            quantity = quantity,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            supplierId = supplierId,
            taxPercentage = taxPercentage,
            unitOfMeasure = unitOfMeasure,
            unitPrice = unitPrice,
            vatAmount = vatAmount,
            walletId = walletId,
            discount = discount,
            pointsEarned = pointsEarned,
            invoice = invoice,
            chanceToWin = chanceToWin,
            isParticipatingInPWG =
                isParticipatingInPWG ?: throw Util.missingProperty(
                    "isParticipatingInPWG",
                    "isParticipatingInPWG",
                    reader,
                ),
        )
    }

    /**
     * Writes all thirty keys in options-table order whatever their values. For null properties the
     * nullable child adapters write a null, and whether that name and null reach the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PurchaseTransaction?,
    ) {
        // This adapter never writes a top-level null itself; callers that need one must use the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write before the next name, a
        // pairing every line below keeps.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("amount")
        nullableLongAdapter.toJson(writer, value.amount)
        writer.name("completionDate")
        nullableStringAdapter.toJson(writer, value.completionDate)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("createdDate")
        nullableLongAdapter.toJson(writer, value.createdDate)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("lastModifiedBy")
        nullableStringAdapter.toJson(writer, value.lastModifiedBy)
        writer.name("lastModifiedDate")
        nullableLongAdapter.toJson(writer, value.lastModifiedDate)
        writer.name("merchantId")
        nullableIntAdapter.toJson(writer, value.merchantId)
        writer.name("paymentMeanId")
        nullableStringAdapter.toJson(writer, value.paymentMeanId)
        writer.name("paymentTransactionId")
        nullableStringAdapter.toJson(writer, value.paymentTransactionId)
        writer.name("posId")
        nullableStringAdapter.toJson(writer, value.posId)
        writer.name("productCode")
        nullableStringAdapter.toJson(writer, value.productCode)
        writer.name("productDescription")
        nullableStringAdapter.toJson(writer, value.productDescription)
        writer.name("pumpNumber")
        nullableIntAdapter.toJson(writer, value.pumpNumber)
        writer.name("pumpStation")
        nullablePumpStationAdapter.toJson(writer, value.pumpStation)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value.quantity)
        writer.name("status")
        // status and isParticipatingInPWG are non-null properties, so these two writes never
        // produce null.
        fuelTransactionStateAdapter.toJson(writer, value.status)
        writer.name("supplierId")
        nullableIntAdapter.toJson(writer, value.supplierId)
        writer.name("taxPercentage")
        nullableLongAdapter.toJson(writer, value.taxPercentage)
        writer.name("unitOfMeasure")
        nullableStringAdapter.toJson(writer, value.unitOfMeasure)
        writer.name("unitPrice")
        nullableLongAdapter.toJson(writer, value.unitPrice)
        writer.name("vatAmount")
        nullableLongAdapter.toJson(writer, value.vatAmount)
        writer.name("walletId")
        nullableStringAdapter.toJson(writer, value.walletId)
        writer.name("discount")
        nullableLongAdapter.toJson(writer, value.discount)
        writer.name("pointsEarned")
        nullableIntAdapter.toJson(writer, value.pointsEarned)
        writer.name("invoice")
        nullableStringAdapter.toJson(writer, value.invoice)
        writer.name("chanceToWin")
        nullableIntAdapter.toJson(writer, value.chanceToWin)
        writer.name("isParticipatingInPWG")
        booleanAdapter.toJson(writer, value.isParticipatingInPWG)
        writer.endObject()
    }
}
