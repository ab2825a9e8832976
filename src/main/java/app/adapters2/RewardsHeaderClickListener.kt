package app.adapters2

import android.view.View
import rewards.ui.InfoCardCloseHandler

// "Show all" of the rewards' challenges header: opens all challenges with the button as the shared element.
class RewardsHeaderClickListener(
    private val onShowAll: InfoCardCloseHandler,
    private val showAllView: View,
) : View.OnClickListener {

    override fun onClick(view: View) {
        onShowAll(showAllView)
    }
}
