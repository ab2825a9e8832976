/*
 * A data-free singleton payment state. As a plain object it is equal only to itself.
 */
package fueling.navigation

object PaymentStateNone : PaymentState()
