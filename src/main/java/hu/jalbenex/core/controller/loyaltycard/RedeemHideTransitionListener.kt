/*
 * Reacts only when the transition starts: it hides the redeem list and slides the frame container
 * and subtitle up. The other transition callbacks do nothing.
 */
package hu.jalbenex.core.controller.loyaltycard

import hu.jalbenex.core.R
import android.view.View
import android.view.animation.AnimationUtils
import androidx.transition.Transition

class RedeemHideTransitionListener(val activity: LoyaltyCardActivity) :
    Transition.TransitionListener {

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionStart(transition: Transition) {
        activity.vb.redeemRecyclerView.visibility = View.INVISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.card_slide_up)
        // One loaded Animation instance drives both views, so they move together.
        activity.vb.frameContainer.startAnimation(animation)
        activity.vb.subtitleText.startAnimation(animation)
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
