package hu.jalbenex.core.controller.loyaltycard

import hu.jalbenex.core.R
import android.view.View
import android.view.animation.AnimationUtils
import androidx.transition.Transition

class RedeemHideTransitionListener(val activity: LoyaltyCardActivity) :
    Transition.TransitionListener {

    override fun b(transition: Transition) {
    }

    override fun c(transition: Transition) {
    }

    override fun d(transition: Transition) {
        activity.binding.redeemRecyclerView.visibility = View.INVISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.card_slide_up)
        activity.binding.frameContainer.startAnimation(animation)
        activity.binding.subtitleText.startAnimation(animation)
    }

    override fun e(transition: Transition) {
    }

    override fun f(transition: Transition) {
    }
}
