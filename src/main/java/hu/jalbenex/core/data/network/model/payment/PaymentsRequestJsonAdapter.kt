/*
 * Converts PaymentsRequest objects to and from JSON with Moshi, matching five known keys and
 * skipping all others. The payment object is required and is read through a JSONObject adapter.
 * Each of the four optional fields clears its own bit in a mask when read. If all four were
 * present, fromJson calls the primary constructor. Otherwise it calls, through a reflective lookup
 * cached in constructorRef, the constructor that takes the mask, so the data class's null defaults
 * fill the missing fields.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.json.JSONObject

class PaymentsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentsRequest>() {

    private val options =
        JsonReader.Options.of(
            "payment",
            "billingAddressId",
            "pumpNumber",
            "siteId",
            "stationId",
        )

    private val jsonObjectAdapter = moshi.adapter<JSONObject>(
        JSONObject::class.java,
        emptySet(),
        "payment",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "billingAddressId",
    )

    /**
     * Uses the boxed Integer type, so a JSON null reads as null instead of failing as a primitive
     * int would.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "pumpNumber",
    )

    /**
     * Filled on the first mask-based construction and reused after that; Volatile makes the write
     * visible to other threads sharing this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentsRequest>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(PaymentsRequest)")
    }

    override fun fromJson(reader: JsonReader): PaymentsRequest {
        var payment: JSONObject? = null
        var billingAddressId: String? = null
        var pumpNumber: Int? = null
        var siteId: String? = null
        var stationId: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // payment has no default: a JSON null throws here, and a missing key throws
                // missingProperty after the loop.
                0 -> payment = jsonObjectAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payment", "payment", reader)
                1 -> {
                    billingAddressId = nullableStringAdapter.fromJson(reader)
                    // Bits 1 to 4, cleared by -3, -5, -9 and -17, follow the parameter positions
                    // of billingAddressId, pumpNumber, siteId and stationId; an explicit null
                    // still clears the bit.
                    mask = mask and -3
                }
                2 -> {
                    pumpNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    siteId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    stationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
            }
        }

        reader.endObject()

        // -31 equals -1 - 2 - 4 - 8 - 16, so it is reached only when all four optional keys were
        // read. For example, a body with just payment and pumpNumber ends at -5. That leaves bits
        // 1, 3 and 4 set, so the else branch passes -5, and billingAddressId, siteId and stationId
        // take their null defaults.
        return if (mask == -31) {
            PaymentsRequest(
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                billingAddressId = billingAddressId,
                pumpNumber = pumpNumber,
                siteId = siteId,
                stationId = stationId,
            )
        } else {
            (constructorRef ?: (PaymentsRequest::class.java.getDeclaredConstructor(
                JSONObject::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }))
                .newInstance(
                    payment ?: throw Util.missingProperty("payment", "payment", reader),
                    billingAddressId,
                    pumpNumber,
                    siteId,
                    stationId,
                    mask,
                    null,
                )
        }
    }

    /**
     * Null input throws instead of being written; all five keys are written in options order, and
     * the nullable fields use the same adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("payment")
        jsonObjectAdapter.toJson(
            writer,
            value_.payment,
        )
        writer.name("billingAddressId")
        nullableStringAdapter.toJson(
            writer,
            value_.billingAddressId,
        )
        writer.name("pumpNumber")
        nullableIntAdapter.toJson(
            writer,
            value_.pumpNumber,
        )
        writer.name("siteId")
        nullableStringAdapter.toJson(
            writer,
            value_.siteId,
        )
        writer.name("stationId")
        nullableStringAdapter.toJson(
            writer,
            value_.stationId,
        )
        writer.endObject()
    }
}
