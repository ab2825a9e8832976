package hu.jalbenex.core.controller.loyaltycard

import hu.jalbenex.core.R
import android.view.View
import android.view.animation.AnimationUtils
import androidx.transition.Transition
import app.adapters.ScrollOrLayoutTask

class RedeemShowTransitionListener(val activity: LoyaltyCardActivity) :
    Transition.TransitionListener {

    override fun b(transition: Transition) {
    }

    override fun c(transition: Transition) {
        val view = activity.binding.secondaryContainer.findViewById<View>(R.id.coupon_selected_layout)
        activity.binding.redeemRecyclerView.visibility = View.VISIBLE
        activity.binding.redeemRecyclerView.post(ScrollOrLayoutTask(activity, view, 1))
        activity.binding.redeemRecyclerView.scheduleLayoutAnimation()
    }

    override fun d(transition: Transition) {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.card_slide_down)
        activity.binding.frameContainer.startAnimation(animation)
        activity.binding.subtitleText.startAnimation(animation)
    }

    override fun e(transition: Transition) {
    }

    override fun f(transition: Transition) {
    }
}
