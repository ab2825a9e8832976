package pin.state

/**
 * Singleton PinState case; checkPinCoroutine2 sets it before sending the PIN.
 */
object ShowPinInput : PinState()
