/*
 * A payment state with no data, so a single object instance serves every use.
 */
package fueling.navigation

object PaymentStateLoading : PaymentState()
