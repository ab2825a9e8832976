/*
 * Holds the payment repository that DeleteFuelTransaction sends its delete request through.
 */
package app.ui.fueling

import app.remote.PaymentRepository

class QuitFuelingHelper(val fuelingInteractor: PaymentRepository)
