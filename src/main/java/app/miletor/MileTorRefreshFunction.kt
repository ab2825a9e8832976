/*
 * Refresh callback that calls the fragment's enableMyLocation on each invocation.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.MileTorFragment

class MileTorRefreshFunction(private val fragment: MileTorFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.enableMyLocation()
  }
}
