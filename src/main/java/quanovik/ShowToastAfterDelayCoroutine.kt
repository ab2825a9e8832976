/*
 * Suspends for 30 seconds, then shows a fixed toast if the binding exists.
 */
package quanovik

import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import kotlinx.coroutines.delay

suspend fun showToastAfterDelay(fragment: QuanoVikFragment) {
    delay(30_000L)
    fragment.binding?.toast?.show(2132019073, null, null)
}
