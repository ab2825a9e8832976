package app.payment.methods

sealed class PaymentState
