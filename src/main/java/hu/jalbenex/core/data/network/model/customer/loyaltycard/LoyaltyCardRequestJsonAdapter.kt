package hu.jalbenex.core.data.network.model.customer.loyaltycard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import text.format.PaddedStringBuilder
import xc.n_2
import yc.c_2

class LoyaltyCardRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loyaltyCard")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "loyaltyCard"
    )

    override fun fromJson(reader: JsonReader): LoyaltyCardRequest {
        var loyaltyCard: String? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                0 -> loyaltyCard = stringAdapter.fromJson(reader) ?: throw c_2.l("loyaltyCard", "loyaltyCard", reader)
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
            }
        }
        reader.d()
        return LoyaltyCardRequest(
                loyaltyCard ?: throw c_2.f("loyaltyCard", "loyaltyCard", reader)
        )
    }

    override fun toJson(writer: n_2, value: LoyaltyCardRequest?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("loyaltyCard")
        stringAdapter.toJson(writer, value.loyaltyCard)
        writer.f()
    }

    override fun toString(): String = PaddedStringBuilder.build(40, "GeneratedJsonAdapter(LoyaltyCardRequest)", "toString(...)")

}
