/*
 * PinState case with an optional string resource error and the stored-PIN-outdated flag that
 * checkPinCoroutine2 reads.
 */
package pin.state

data class EnterPin(
    val errorMessage: Int? = null,
    val storedPinOutdated: Boolean = false
) : PinState()
