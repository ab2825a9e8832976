/*
 * State holding the confirmed PIN while biometric verification is still pending.
 */
package app.pin

data class BiometricVerification(val pin: String) : ViewAction()
