/*
 * Zero-argument callback that holds a presenter reference; calling it has no effect.
 */
package pin.state

import hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter

class PinViewModelFunctionRef(
    private val receiver: LanbeLixPresenter
) : (() -> Unit) {
    override fun invoke() {}
}
