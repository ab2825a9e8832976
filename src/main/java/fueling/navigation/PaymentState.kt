/*
 * The common base type for the payment states. It declares no members of its own.
 */
package fueling.navigation

abstract class PaymentState
