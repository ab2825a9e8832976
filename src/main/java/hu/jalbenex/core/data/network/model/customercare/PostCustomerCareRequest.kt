/*
 * Body of a customer care message. When decoded by its adapter, every field except contactKey is
 * required.
 */
package hu.jalbenex.core.data.network.model.customercare

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostCustomerCareRequest(
        val customerEmailAddress: String,
        val message: String,
        val name: String,
        val subject: Subject,
        val contactKey: String?
)
