package billing.selection

// States of the billing address selection screen.
sealed class SelectBillingAddressState
