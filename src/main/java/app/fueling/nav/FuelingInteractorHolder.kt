/*
 * Wraps a PaymentRepository, which PostpaidRequestLambda uses to start postpaid transactions.
 */
package app.fueling.nav

import app.remote.PaymentRepository

class FuelingInteractorHolder(
    val fuelingInteractor: PaymentRepository
)
