package app.challenges.rewards

import android.view.ViewTreeObserver
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment

/** Starts the postponed enter transition once the completed challenges list is about to be drawn. */
class CompletedChallengesPreDrawListener(
    private val fragment: CompletedChallengesFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (fragment.view != null) fragment.binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
    }
}
