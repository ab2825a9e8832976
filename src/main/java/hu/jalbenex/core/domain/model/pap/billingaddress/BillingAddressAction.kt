/*
 * Tells whether a billing address is being added or edited.
 */
package hu.jalbenex.core.domain.model.pap.billingaddress

enum class BillingAddressAction { ADD, EDIT }
