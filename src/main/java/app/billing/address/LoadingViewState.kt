package app.billing.address

// The billing address is being saved.
object LoadingViewState : BillingAddressViewState()
