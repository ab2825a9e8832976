/*
 * Bundles the payment repository and app preferences that the presenter fetches through.
 */
package mivofen

import app.data.AppPreferences
import app.remote.PaymentRepository

class MivoFenDependencies(
    val fuelingInteractor: PaymentRepository,
    val persistentDataSource: AppPreferences,
)
