/*
 * Sealed root type of the billing states set on BillingAddressController, such as loading, saved
 * and failed.
 */
package app.billingaddress

sealed class BillingState
