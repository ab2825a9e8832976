/*
 * A second data-less singleton CustomerState, compared by identity.
 */
package customer

object EmptyCustomerState : CustomerState()
