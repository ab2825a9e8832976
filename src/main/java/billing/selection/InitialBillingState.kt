/*
 * The one starting state the billing address view model passes its base.
 */
package billing.selection

object InitialBillingState : SelectBillingAddressState()
