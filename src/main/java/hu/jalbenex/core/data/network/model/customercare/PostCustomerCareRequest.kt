package hu.jalbenex.core.data.network.model.customercare

import xc.g_2

@g_2(generateAdapter = true)
class PostCustomerCareRequest(
        val customerEmailAddress: String,
        val message: String,
        val name: String,
        val subject: Subject,
        val contactKey: String?
)
