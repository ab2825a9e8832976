/*
 * Handles a key code and its text for LanbeLixViewModel: a line feed or carriage return emits
 * PinSetSuccess, and any other key resets the state to an empty EnterPin.
 */
package app.pin

class KeyInputHandler(
    arity: Int,
    private val receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (Int, CharSequence) -> Unit {

    override fun invoke(p0: Int, p1: CharSequence) {
        // The cast throws ClassCastException if the receiver is any other type.
        val viewModel = receiver as LanbeLixViewModel
        when (p0) {
            // Line feed or carriage return finishes the input
            10, 13 -> viewModel.emitEvent(LanbeLixViewModel.PinSetSuccess)
            else -> viewModel.setState(EnterPin(null))
        }
    }
}
