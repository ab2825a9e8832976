package delegateconfig

// How the payment component's delegate is set up: the payment method type it is for.
data class DelegateConfig(val paymentMethodType: String)
