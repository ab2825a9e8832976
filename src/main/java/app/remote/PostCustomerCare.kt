/*
 * Sends one support request. The name, subject and optional message are packed into a
 * PostCustomerCareRequest, wrapped in a BaseRequest and posted through the owner repository's
 * customer care API.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.customercare.PostCustomerCareRequest
import hu.jalbenex.core.data.network.model.customercare.Subject

class PostCustomerCare(
    private val owner: CustomerCareRepository,
    private val customerCareId: String,
    private val firstName: String,
    private val lastName: String,
    private val subject: Subject,
    private val message: String?
) {
    suspend fun execute() = owner.customerCareApi.postSupportRequest(
        BaseRequest(
            PostCustomerCareRequest(
                customerCareId,
                firstName,
                lastName,
                subject,
                message
            )
        )
    )
}
