package delegate

// The logic behind a payment component's form.
interface PaymentMethodDelegate {
    val paymentMethodType: String
}
