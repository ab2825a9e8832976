package rewards.stickers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the BCM tab loads the rewards again, past the cache. */
class RefreshListener(private val fragment: RewardsBcmFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshRewards(swipeToRefresh = true, forceRefresh = true)
    }
}
