/*
 * Stores a PaymentRepository given at construction and defines no behaviour of its own.
 */
package pap.payment

import app.remote.PaymentRepository

/**
 * The repository is a public val, so callers can read it but never reassign it.
 */
class FuelingPollingPresenter(
    val fuelingInteractor: PaymentRepository
)
