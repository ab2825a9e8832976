/*
 * PIN creation state holding the first entry until it is confirmed.
 */
package pin

data class ConfirmPin constructor(val firstPin: String) : PinCreateState()
