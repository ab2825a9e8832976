package app.remote

import hu.jalbenex.core.R
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.di.MarketingCloudHelper
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.domain.model.Customer

/**
 * Stores the session data of a signed in customer.
 *
 * @property persistentDataSource Persistent data source
 * @property marketingCloudManager A marketing cloud wrapper instance
 * @property analyticsManager Analytics manager instance
 */
class SessionRepository(
        private val persistentDataSource: AppPreferences,
        private val marketingCloudManager: MarketingCloudHelper,
        private val analyticsManager: HitBoxTracker
) : BaseInteractor() {

    fun storeSession(
            tokens: TokenResponse,
            customerResponse: CustomerResponse
    ) {
        persistentDataSource.token.save(tokens, false)

        val customer = Customer.fromCustomerResponse(customerResponse)

        // Set the user data for the analytics
        val sessionId = persistentDataSource.secureStorage.sessionId
        analyticsManager.setUserProperties(customer, sessionId)

        persistentDataSource.customer = customer
        persistentDataSource.customerIsVerified = customer.isVerified

        // Update the property of marketing cloud
        if (!context.resources.getBoolean(R.bool.is_lithuania_flavor)) {
            customerResponse.contactKey?.let { contactKey ->
                marketingCloudManager.updateContactKey(contactKey)
            }
        }
    }
}
