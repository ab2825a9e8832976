/*
 * Holds payment settings and migration state together, plus one companion set of supported codes.
 */
package app.config

import settings.MigrationState
import settings.PaymentSettings

class PaymentConfig(
    @JvmField val paymentSettings: PaymentSettings,
    @JvmField val migrationState: MigrationState
) {
    companion object {
        @JvmField
        val SUPPORTED_CODES: Set<String> = setOf("A005")
    }
}
