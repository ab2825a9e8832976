/*
 * Composable content lambda for the dashboard that hands the captured showDialog flag to the
 * fragment's renderDashboard.
 */
package app.dashboard.actions

import androidx.compose.runtime.Composer
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class DashboardComposableContent(
    private val receiver: DashboardFragment,
    private val showDialog: Boolean?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: reuse the previous content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Runs when the caller reports changes or skipping is not allowed; showDialog may be
            // null and is passed through unchanged.
            receiver.renderDashboard(showDialog, null, composer, 0)
        }
    }
}
