package pin.state

/**
 * Singleton PinState case with no data, for PIN loading.
 */
object ShowPinLoading : PinState()
