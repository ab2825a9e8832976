/*
 * Converts PaymentMethodsRequest objects to and from JSON with Moshi, matching six known keys in
 * any order and skipping all other keys. Nested values go through adapters fetched once from the
 * supplied Moshi instance, and one string adapter serves three fields. While reading, fromJson
 * records in a bit mask which of additionalData, channel and splitCardFundingSources appeared. If
 * all three appeared, it calls the constructor directly. Otherwise it uses a cached constructor
 * that takes the mask, so the class's own defaults fill the absent fields.
 */
package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodsRequest>() {

    /**
     * The key order fixes the indexes that selectName returns, which the when branches in fromJson
     * match on, so reordering this list without renumbering those branches would send values into
     * the wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "additionalData",
            "amount",
            "shopperLocale",
            "countryCode",
            "channel",
            "splitCardFundingSources",
        )

    private val nullableAnyAdapter = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(),
        "additionalData",
    )

    private val amountAdapter = moshi.adapter<Amount>(
        Amount::class.java,
        emptySet(),
        "amount",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "shopperLocale",
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "splitCardFundingSources",
    )

    /**
     * Set on the first read that needs the mask-taking constructor and reused after that; Volatile
     * makes the stored reference visible to other threads sharing this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodsRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(PaymentMethodsRequest)")
    }

    override fun fromJson(reader: JsonReader): PaymentMethodsRequest {
        var additionalData: Any? = null
        var amount: Amount? = null
        var shopperLocale: String? = null
        var countryCode: String? = null
        var channel: String? = null
        var splitCardFundingSources: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Any key not in options gives -1, and both its name and its value are skipped, so
            // extra fields never fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    additionalData = nullableAnyAdapter.fromJson(reader)
                    // Clears bit 0; a JSON null is accepted here and still counts as present.
                    mask = mask and 1.inv()
                }
                // Required: an explicit null throws here, and a missing key throws missingProperty
                // after the loop.
                1 -> amount = amountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> shopperLocale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shopperLocale", "shopperLocale", reader)
                3 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                4 -> {
                    channel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel", "channel", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    splitCardFundingSources = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "splitCardFundingSources",
                            "splitCardFundingSources",
                            reader,
                        )
                    // -33 is the inverse of 32, so this clears bit 5, just as 0x10 cleared bit 4
                    // for channel.
                    mask = mask and -33
                }
            }
        }

        reader.endObject()

        // -50 equals -1 - 1 - 16 - 32, so it is reached only when all three tracked keys were
        // read; the casts on channel and splitCardFundingSources then hold because their branches
        // reject null.
        if (mask == -50) {
            @Suppress("UNCHECKED_CAST")
            return PaymentMethodsRequest(
                additionalData = additionalData,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                shopperLocale = shopperLocale
                    ?: throw Util.missingProperty("shopperLocale", "shopperLocale", reader),
                countryCode = countryCode
                    ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                channel = channel as String,
                splitCardFundingSources = splitCardFundingSources as Boolean,
            )
        } else {
            // A tracked key that is missing keeps its bit set; for example, JSON without channel
            // ends at -34. That mask goes in as the Int argument, followed by a null marker, so
            // the constructor uses defaults for the set bits.
            return (constructorRef ?: (PaymentMethodsRequest::class.java.getDeclaredConstructor(
                Any::class.java,
                Amount::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }))
                .newInstance(
                    additionalData,
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    shopperLocale
                        ?: throw Util.missingProperty("shopperLocale", "shopperLocale", reader),
                    countryCode
                        ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                    channel,
                    splitCardFundingSources,
                    mask,
                    null,
                )
        }
    }

    /**
     * Null input throws rather than being written; each property goes out under its own key, in
     * options order, through the adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("additionalData")
        nullableAnyAdapter.toJson(
            writer,
            value_.additionalData,
        )
        writer.name("amount")
        amountAdapter.toJson(
            writer,
            value_.amount,
        )
        writer.name("shopperLocale")
        stringAdapter.toJson(
            writer,
            value_.shopperLocale,
        )
        writer.name("countryCode")
        stringAdapter.toJson(
            writer,
            value_.countryCode,
        )
        writer.name("channel")
        stringAdapter.toJson(
            writer,
            value_.channel,
        )
        writer.name("splitCardFundingSources")
        booleanAdapter.toJson(
            writer,
            value_.splitCardFundingSources,
        )
        writer.endObject()
    }
}
