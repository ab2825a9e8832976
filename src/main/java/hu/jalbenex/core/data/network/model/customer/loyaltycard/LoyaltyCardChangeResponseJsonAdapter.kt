package hu.jalbenex.core.data.network.model.customer.loyaltycard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import text.format.PaddedStringBuilder
import xc.n_2
import yc.c_2

class LoyaltyCardChangeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyCardChangeResponse>() {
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
        var cardStatus: LoyaltyCardStatus? = null
        var customer: CustomerResponse? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                0 -> cardStatus = loyaltyCardStatusAdapter.fromJson(reader)
                        ?: throw c_2.l("cardStatus", "cardStatus", reader)
                1 -> customer = customerResponseAdapter.fromJson(reader)
                        ?: throw c_2.l("customer", "customer", reader)
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
            }
        }
        reader.d()
        return LoyaltyCardChangeResponse(
                cardStatus
                        ?: throw c_2.f("cardStatus", "cardStatus", reader),
                customer ?: throw c_2.f("customer", "customer", reader)
        )
    }

    override fun toJson(writer: n_2, value: LoyaltyCardChangeResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("cardStatus")
        loyaltyCardStatusAdapter.toJson(writer, value.cardStatus)
        writer.j("customer")
        customerResponseAdapter.toJson(writer, value.customer)
        writer.f()
    }

    override fun toString(): String = PaddedStringBuilder.build(47, "GeneratedJsonAdapter(LoyaltyCardChangeResponse)", "toString(...)")
}
