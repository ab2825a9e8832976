package app.miletor

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.MileTorDataSource
import hu.jalbenex.core.ui.miletor.MileTorFragment

internal class RefreshListener(
    private val fragment: MileTorFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.binding!! as MileTorDataSource).swipeRefreshLayout.setRefreshing(true)
        (fragment.binding!! as MileTorDataSource).secondarySwipeRefreshLayout.setRefreshing(true)
        fragment.searchAround(null)
    }
}
