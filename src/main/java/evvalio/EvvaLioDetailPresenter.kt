/*
 * Holds the payment repository that the detail loading code calls.
 */
package evvalio

import app.remote.PaymentRepository

class EvvaLioDetailPresenter(
    val fuelingInteractor: PaymentRepository
)
