package fueling

// What the post-payment fueling overview's presenter is doing.
sealed class PostPaymentFuelingState

// Nothing running.
object DefaultState : PostPaymentFuelingState()

// A request (the PIN check) is running.
object LoadingState : PostPaymentFuelingState()
