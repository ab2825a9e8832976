/*
 * Serializes UpdateSubscriptionBillingAddressRequest to and from a JSON object of three string ids
 * through one shared Moshi String adapter. fromJson matches each name against the options table,
 * stores values in nullable locals and skips unlisted keys. After endObject it demands all three
 * ids, so a partial object fails. toJson writes the three ids in declaration order and refuses a
 * null request.
 */
package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UpdateSubscriptionBillingAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateSubscriptionBillingAddressRequest>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other name; the when
     * branches below depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subscriptionDefinitionId", "subscriptionInstanceId", "billingAddressId")

    /**
     * Shared by all three fields because each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "subscriptionDefinitionId")

    override fun toString(): String {
        // 61 matches the length of the appended text.
        return buildString(61) { append("GeneratedJsonAdapter(UpdateSubscriptionBillingAddressRequest)") }
    }

    override fun fromJson(reader: JsonReader): UpdateSubscriptionBillingAddressRequest {
        reader.beginObject()

        var subscriptionDefinitionId: String? = null
        var subscriptionInstanceId: String? = null
        var billingAddressId: String? = null

        while (reader.hasNext()) {
            // Repeated keys overwrite earlier values, so with two billingAddressId entries the
            // second one is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subscriptionDefinitionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subscriptionDefinitionId",
                            "subscriptionDefinitionId",
                            reader
                        )
                }
                1 -> {
                    subscriptionInstanceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subscriptionInstanceId",
                            "subscriptionInstanceId",
                            reader
                        )
                }
                2 -> {
                    // A null billingAddressId value throws here even if the other ids were already
                    // read.
                    billingAddressId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("billingAddressId", "billingAddressId", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so an object holding only billingAddressId
        // fails with subscriptionDefinitionId named first.
        return UpdateSubscriptionBillingAddressRequest(
            subscriptionDefinitionId
                ?: throw Util.missingProperty(
                    "subscriptionDefinitionId",
                    "subscriptionDefinitionId",
                    reader
                ),
            subscriptionInstanceId
                ?: throw Util.missingProperty(
                    "subscriptionInstanceId",
                    "subscriptionInstanceId",
                    reader
                ),
            billingAddressId
                ?: throw Util.missingProperty(
                    "billingAddressId",
                    "billingAddressId",
                    reader
                )
        )
    }

    /**
     * The output always has all three names, since every property is non-null.
     */
    override fun toJson(writer: JsonWriter, value: UpdateSubscriptionBillingAddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("subscriptionDefinitionId")
        stringAdapter.toJson(writer, value.subscriptionDefinitionId)

        writer.name("subscriptionInstanceId")
        stringAdapter.toJson(writer, value.subscriptionInstanceId)

        writer.name("billingAddressId")
        stringAdapter.toJson(writer, value.billingAddressId)

        writer.endObject()
    }
}
