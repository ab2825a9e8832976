/*
 * Holds an Adyen Amount, a shopper locale and a country code, with defaults for additionalData,
 * channel and splitCardFundingSources.
 */
package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsRequest(
    val additionalData: Any? = null,
    val amount: Amount,
    val shopperLocale: String,
    val countryCode: String,
    val channel: String = "Android",
    val splitCardFundingSources: Boolean = false
)
