package callbacks

import app.dashboard.actions.DashboardOrPinAction
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment

// Positive button of the pin change screen's payment-failed dialog: action 1 opens pin reset for the
// payment type the screen was opened with (the same step as the screen's own biometric prompt dialog).
class FragmentCallback(
    private val fragment: PinChangeFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        DashboardOrPinAction(fragment, action).invoke()
    }
}
