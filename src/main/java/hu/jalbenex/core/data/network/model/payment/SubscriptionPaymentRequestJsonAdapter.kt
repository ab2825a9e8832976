/*
 * Converts SubscriptionPaymentRequest to and from JSON, where payment is a required nested object
 * and the two ids are optional constructor parameters. fromJson records in a bit mask which
 * optional keys appeared. When both appeared it calls the constructor directly. Otherwise it calls
 * Kotlin's defaults-aware synthetic constructor by reflection, so omitted ids take the class's
 * declared defaults. That constructor is looked up once and cached, and toJson always writes all
 * three keys.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.json.JSONObject
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SubscriptionPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionPaymentRequest>() {
    @Volatile
    private var constructorRef: Constructor<SubscriptionPaymentRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "payment",
            "subscriptionId",
            "billingAddressId",
        )

    /**
     * Reading and writing the payment object is delegated to whatever adapter the Moshi instance
     * supplies for JSONObject.
     */
    private val jSONObjectAdapter: JsonAdapter<JSONObject> =
        moshi.adapter(
            JSONObject::class.java,
            emptySet(),
            "payment",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subscriptionId",
        )

    /**
     * Capacity 48 is the exact result length: 21 for the prefix, 26 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = StringBuilder(48).apply { append("GeneratedJsonAdapter(").append("SubscriptionPaymentRequest").append(')') }.toString()

    override fun fromJson(reader: JsonReader): SubscriptionPaymentRequest {
        var payment: JSONObject? = null
        var subscriptionId: String? = null
        var billingAddressId: String? = null
        // All bits start set, meaning every parameter uses its default. Bit 1 belongs to
        // subscriptionId and bit 2 to billingAddressId, and each bit is cleared when its key is
        // read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // payment has no mask bit because it has no default: a JSON null fails here, and
                // an absent key fails in either constructor call below.
                0 -> {
                    // payment
                    payment =
                        jSONObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "payment",
                            "payment",
                            reader,
                        )
                }
                1 -> {
                    // subscriptionId
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // billingAddressId
                    billingAddressId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional fields were present: use the primary constructor
        if (mask0 == 0x00000006.inv()) {
            // The inverse of 0x6 is -7, the value left when bits 1 and 2 were both cleared, for
            // example by {"payment":{},"subscriptionId":"s","billingAddressId":null}.
            return SubscriptionPaymentRequest(
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                subscriptionId = subscriptionId,
                billingAddressId = billingAddressId,
            )
        } else {
            // The signature is the three properties plus an Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type that Kotlin adds to constructors with default
            // arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubscriptionPaymentRequest> =
                this.constructorRef ?: SubscriptionPaymentRequest::class.java.getDeclaredConstructor(
                    JSONObject::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With only subscriptionId present, mask0 is -1 with bit 1 cleared, which is -3. Bit 2
            // is still set, so billingAddressId takes its declared default. The final null fills
            // the marker parameter.
            return localConstructor.newInstance(
                payment ?: throw Util.missingProperty("payment", "payment", reader),
                subscriptionId,
                billingAddressId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SubscriptionPaymentRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both ids are written even when null; whether null pairs appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("payment")
        jSONObjectAdapter.toJson(writer, value.payment)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subscriptionId)
        writer.name("billingAddressId")
        nullableStringAdapter.toJson(writer, value.billingAddressId)
        writer.endObject()
    }
}
