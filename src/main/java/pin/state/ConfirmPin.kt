/*
 * PinState case that carries the first PIN entered, as firstPin.
 */
package pin.state

data class ConfirmPin(val firstPin: String) : PinState()
