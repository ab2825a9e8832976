/*
 * Zero-argument getter that returns the view model's current retryCount as an untyped value on
 * each call.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

class DashboardFieldAccessor(
    private val receiver: DashboardViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.retryCount
    }
}
