package app.payment.factories

object PaymentDetailsError: PaymentAndBillingState()
