/*
 * Dashboard decorations, each holding an optional factory that builds a View from a Context. EMPTY
 * has none, so callers must handle null.
 */
package hu.jalbenex.core.data.network.model.loyalty

import android.content.Context
import android.view.View
import ui.snowfall.SnowfallView

enum class DashboardDecoration(val decorationLayerCreator: ((Context) -> View)?) {
    SNOWFALL({ SnowfallView(it) }),
    EMPTY(null)
}
