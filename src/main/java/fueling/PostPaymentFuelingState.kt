package fueling

// What the post-payment fueling overview's presenter is doing.
// Open to the states declared in package of (NoArgsActionObjectA/B, PostPaymentFuelingOverviewDataReady).
abstract class PostPaymentFuelingState

// Nothing running.
object DefaultState : PostPaymentFuelingState()

// A request (the PIN check) is running.
object LoadingState : PostPaymentFuelingState()
