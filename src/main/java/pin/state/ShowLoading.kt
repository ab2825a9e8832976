package pin.state

/**
 * Singleton PinState case with no data, for loading.
 */
object ShowLoading : PinState()
