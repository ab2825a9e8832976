package hu.jalbenex.core.data.network.model.payment

import json.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionPostpaidResponse(val transactionId: String)
