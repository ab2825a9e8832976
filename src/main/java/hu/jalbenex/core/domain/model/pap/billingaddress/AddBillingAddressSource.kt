/*
 * Two possible origins from which adding a billing address can start.
 */
package hu.jalbenex.core.domain.model.pap.billingaddress

enum class AddBillingAddressSource { PROFILE, PAYMENT }
