/*
 * Callback taking an index and text that ignores both. Each call resets the presenter to EnterPin
 * with no error and the outdated flag false.
 */
package pin.state

import hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter

class PinViewModelPinFunctionRef(
    private val receiver: LanbeLixPresenter
) : ((Int, CharSequence) -> Unit) {
    override fun invoke(index: Int, current: CharSequence) {
        receiver.setState(EnterPin(storedPinOutdated = false, errorMessage = null))
    }
}
