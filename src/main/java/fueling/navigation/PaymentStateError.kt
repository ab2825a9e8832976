package fueling.navigation

object PaymentStateError : PaymentState()
