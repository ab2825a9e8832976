/*
 * A singleton CustomerState with no data, so every reference to it is the same instance.
 */
package customer

object DefaultCustomerState : CustomerState()
