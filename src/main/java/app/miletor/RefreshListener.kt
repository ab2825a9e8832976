/*
 * On pull-to-refresh, shows the spinner on both the station list layout and the empty-list layout,
 * then calls searchAround with no point.
 */
package app.miletor

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.jalbenex.core.ui.miletor.MileTorFragment

class RefreshListener(
    private val fragment: MileTorFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.stationListRefreshLayout.isRefreshing = true
        fragment.binding.emptyListRefreshLayout.isRefreshing = true
        fragment.searchAround(null)
    }
}
