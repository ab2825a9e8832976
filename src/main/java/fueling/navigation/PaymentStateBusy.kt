/*
 * A PaymentState object that carries no data of its own.
 */
package fueling.navigation

object PaymentStateBusy : PaymentState()
