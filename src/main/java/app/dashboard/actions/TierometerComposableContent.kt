/*
 * Composable content lambda that renders the tierometer through the dashboard fragment using the
 * captured TierometerData.
 */
package app.dashboard.actions

import androidx.compose.runtime.Composer
import hu.jalbenex.core.domain.model.TierometerData
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class TierometerComposableContent(
    private val receiver: DashboardFragment,
    private val value: TierometerData?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: reuse the previous content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null TierometerData becomes a null tierometerInfo through the safe call, so
            // renderTierometer must accept null.
            receiver.renderTierometer(value?.tierometerInfo, composer, 0)
        }
    }
}
