package fraud

import app.data.AppPreferences
import hu.jalbenex.core.data.network.model.customer.FraudLevel

/**
 * The fraud level of the signed-in customer: the level the back end sent with the customer, until the app sets
 * another one (e.g. after a warning was shown or a card was blocked).
 */
class FraudsterHelper(private val persistentDataSource: AppPreferences) {

    private var overriddenLevel: FraudLevel? = null

    var level: FraudLevel
        get() = overriddenLevel ?: persistentDataSource.customer?.fraudLevel?.level ?: FraudLevel.Green
        set(value) {
            overriddenLevel = value
        }
}
