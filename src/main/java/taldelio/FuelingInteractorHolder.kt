/*
 * Wraps a PaymentRepository so callers reach it through the fuelingInteractor property.
 */
package taldelio

import app.remote.PaymentRepository

class FuelingInteractorHolder(
    val fuelingInteractor: PaymentRepository
)
