/*
 * PinState case for new PIN entry, with an optional error, null by default.
 */
package pin.state

data class EnterNewPin(val errorMessage: Int? = null) : PinState()
