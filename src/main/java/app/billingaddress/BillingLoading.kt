/*
 * Billing state that is set while a billing request is running.
 */
package app.billingaddress

internal object BillingLoading : BillingState()
