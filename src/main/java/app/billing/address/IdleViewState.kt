/*
 * The fixed initial state passed in when the billing address view model is built.
 */
package app.billing.address

object IdleViewState : BillingAddressViewState()
