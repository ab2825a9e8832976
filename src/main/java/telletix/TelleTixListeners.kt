package telletix

import android.view.ViewTreeObserver
import hu.jalbenex.core.ui.rewards.RewardsViewModel

/** Starts the postponed enter transition once the offer list is about to be drawn. */
class PreDrawListener(private val fragment: TelleTixFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        fragment.binding?.garnoDexRecyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
    }
}

/** A partner offer's code was handed out on its detail screen: the rewards are loaded again so that the list shows it. */
class WidgetOverrides(private val fragment: TelleTixFragment) : (Boolean?) -> Unit {

    override fun invoke(updated: Boolean?) {
        (fragment.viewModel as RewardsViewModel).refreshRewards(forceRefresh = true)
    }
}
