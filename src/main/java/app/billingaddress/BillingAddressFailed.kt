/*
 * Billing state that is set when saving the billing address fails.
 */
package app.billingaddress

internal object BillingAddressFailed : BillingState()
