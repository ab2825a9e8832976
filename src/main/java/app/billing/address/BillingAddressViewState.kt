/*
 * Closed root type for the screen states of the billing address view model.
 */
package app.billing.address

sealed class BillingAddressViewState
