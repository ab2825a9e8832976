package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment

/** Swipe to refresh of a rewards tab: loads the rewards from the server again. */
class RefreshListener(private val fragment: BaseRewardsFragment<*>) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.refreshRewards(swipeToRefresh = true, forceRefresh = true)
    }
}
