package pin.state

/**
 * Singleton PinState case with no data, for a PIN error.
 */
object ShowPinError : PinState()
