package hu.jalbenex.core.data.network.model.loyalty.activity

import json.JsonClass

@JsonClass(generateAdapter = true)
class TransactionItem(
    val productName: String?,
    val quantity: Int?,
    val gift: Boolean?,
)
