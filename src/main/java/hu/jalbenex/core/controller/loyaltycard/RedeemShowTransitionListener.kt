/*
 * When the transition starts, slides the frame container and subtitle down. When it ends, shows
 * the redeem list, queues a ScrollOrLayoutTask for the selected coupon layout and starts the
 * list's layout animation. Cancel, pause and resume do nothing.
 */
package hu.jalbenex.core.controller.loyaltycard

import hu.jalbenex.core.R
import android.view.View
import android.view.animation.AnimationUtils
import androidx.transition.Transition
import app.adapters.ScrollOrLayoutTask

class RedeemShowTransitionListener(val activity: LoyaltyCardActivity) :
    Transition.TransitionListener {

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // Looked up inside the secondary container; if no view has this id, null is passed to the
        // task.
        val view = activity.vb.secondaryContainer.findViewById<View>(R.id.coupon_selected_layout)
        activity.vb.redeemRecyclerView.visibility = View.VISIBLE
        // Posting runs the task after the list, just made visible, has had a chance to lay out.
        activity.vb.redeemRecyclerView.post(ScrollOrLayoutTask(activity, view, 1))
        activity.vb.redeemRecyclerView.scheduleLayoutAnimation()
    }

    override fun onTransitionStart(transition: Transition) {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.card_slide_down)
        activity.vb.frameContainer.startAnimation(animation)
        activity.vb.subtitleText.startAnimation(animation)
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
