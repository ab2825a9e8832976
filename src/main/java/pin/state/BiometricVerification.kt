/*
 * PinState case that carries a PIN string as its only data.
 */
package pin.state

data class BiometricVerification(val pin: String) : PinState()
