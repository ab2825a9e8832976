/*
 * Binds the challenges tab layout, whose root view is itself the pull-to-refresh host that holds
 * the challenge list.
 */
package rewardsui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.R

/** The views of fragment_rewards_challenges: the pull-to-refresh host and the challenge list in it. */
class FragmentRewardsChallengesBinding(
    private val rootView: SwipeRefreshLayout,
    val challengesSwipeRefresh: SwipeRefreshLayout,
    val challengesRecyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentRewardsChallengesBinding {
            // A root of any other type fails here with a ClassCastException.
            val swipeRefresh = rootView as SwipeRefreshLayout
            // A layout without the list fails early, and the message names the missing id.
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.challengesRecyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.challengesRecyclerView))
            // The root is passed twice: as getRoot's view and as challengesSwipeRefresh.
            return FragmentRewardsChallengesBinding(swipeRefresh, swipeRefresh, recyclerView)
        }
    }
}
