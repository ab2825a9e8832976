package telletix

import android.view.ViewTreeObserver
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.ui.rewards.RewardsViewModel

/** Starts the postponed enter transition once the offer list is about to be drawn. */
class PreDrawListener(private val fragment: TelleTixFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        fragment.binding?.garnoDexRecyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
    }
}

/** A partner offer changed on its detail screen: the rewards are loaded again so that the list shows it. */
class WidgetOverrides(private val fragment: TelleTixFragment) : (GarnoDexItem?) -> Unit {

    override fun invoke(updatedOffer: GarnoDexItem?) {
        (fragment.viewModel as RewardsViewModel).refreshRewards(forceRefresh = true)
    }
}
