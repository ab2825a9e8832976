package hu.jalbenex.core.domain.model.pap.summary

import json.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingDetails(
    val billingAddressId: String
) : Serializable
