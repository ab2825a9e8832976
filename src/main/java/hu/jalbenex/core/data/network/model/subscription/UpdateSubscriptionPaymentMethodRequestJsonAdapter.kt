package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import xc.n_2
import yc.c_2
import org.json.JSONObject

class UpdateSubscriptionPaymentMethodRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateSubscriptionPaymentMethodRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionDefinitionId",
        "subscriptionInstanceId",
        "paymentMethod"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "subscriptionDefinitionId"
    )

    private val jsonObjectAdapter: JsonAdapter<JSONObject> = moshi.adapter(
        JSONObject::class.java, emptySet(),
        "paymentMethod"
    )

    override fun fromJson(reader: JsonReader): UpdateSubscriptionPaymentMethodRequest {
        var subscriptionDefinitionId: String? = null
        var subscriptionInstanceId: String? = null
        var paymentMethod: JSONObject? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
                0 -> subscriptionDefinitionId = stringAdapter.fromJson(reader) ?: throw c_2.l(
                    "subscriptionDefinitionId",
                    "subscriptionDefinitionId", reader
                )
                1 -> subscriptionInstanceId = stringAdapter.fromJson(reader) ?: throw c_2.l(
                    "subscriptionInstanceId",
                    "subscriptionInstanceId", reader
                )
                2 -> paymentMethod = jsonObjectAdapter.fromJson(reader) ?: throw c_2.l(
                    "paymentMethod",
                    "paymentMethod", reader
                )
            }
        }
        reader.d()
        return UpdateSubscriptionPaymentMethodRequest(
            subscriptionDefinitionId = subscriptionDefinitionId ?: throw c_2.f(
                "subscriptionDefinitionId",
                "subscriptionDefinitionId", reader
            ),
            subscriptionInstanceId = subscriptionInstanceId ?: throw c_2.f(
                "subscriptionInstanceId",
                "subscriptionInstanceId", reader
            ),
            paymentMethod = paymentMethod ?: throw c_2.f(
                "paymentMethod", "paymentMethod",
                reader
            )
        )
    }

    override fun toJson(writer: n_2, value: UpdateSubscriptionPaymentMethodRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("subscriptionDefinitionId")
        stringAdapter.toJson(writer, value.subscriptionDefinitionId)
        writer.j("subscriptionInstanceId")
        stringAdapter.toJson(writer, value.subscriptionInstanceId)
        writer.j("paymentMethod")
        jsonObjectAdapter.toJson(writer, value.paymentMethod)
        writer.f()
    }

    override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(").append("UpdateSubscriptionPaymentMethodRequest").append(')') }
}
