/*
 * Converts LoyaltyCardChangeResponse to and from a JSON object with the keys cardStatus and
 * customer. fromJson accepts the keys in any order and hands each value to the nested adapter for
 * its type. It builds the object only after the closing brace, so both keys must have appeared.
 * toJson writes the same two keys in a fixed order through the same adapters.
 */
package hu.jalbenex.core.data.network.model.customer.loyaltycard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import text.format.PaddedStringBuilder
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class LoyaltyCardChangeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyCardChangeResponse>() {
    /**
     * The index order here must match the when branches in fromJson: cardStatus is 0 and customer
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardStatus", "customer")

    private val loyaltyCardStatusAdapter: JsonAdapter<LoyaltyCardStatus> = moshi.adapter(
            LoyaltyCardStatus::class.java,
            emptySet(),
            "cardStatus"
    )

    private val customerResponseAdapter: JsonAdapter<CustomerResponse> = moshi.adapter(
            CustomerResponse::class.java,
            emptySet(),
            "customer"
    )

    override fun fromJson(reader: JsonReader): LoyaltyCardChangeResponse {
        // These nullable locals record which keys were seen. If a key appears twice, the later
        // value overwrites the earlier one.
        var cardStatus: LoyaltyCardStatus? = null
        var customer: CustomerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. Such keys are skipped together
            // with their values, so extra server fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> cardStatus = loyaltyCardStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardStatus", "cardStatus", reader)
                1 -> customer = customerResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customer", "customer", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails earlier through unexpectedNull. A key that never appeared
        // fails here through missingProperty, so the two cases give different errors.
        return LoyaltyCardChangeResponse(
                cardStatus
                        ?: throw Util.missingProperty("cardStatus", "cardStatus", reader),
                customer ?: throw Util.missingProperty("customer", "customer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyCardChangeResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardStatus")
        loyaltyCardStatusAdapter.toJson(writer, value.cardStatus)
        writer.name("customer")
        customerResponseAdapter.toJson(writer, value.customer)
        writer.endObject()
    }

    override fun toString(): String = PaddedStringBuilder.build(47, "GeneratedJsonAdapter(LoyaltyCardChangeResponse)", "toString(...)")
}
