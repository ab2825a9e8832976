/*
 * Sets up a banner card row once per view holder. It outlines the card, starts a loading animation
 * on the animated view when that view exists, and registers a sticker-card binder for each later
 * bind.
 */
package app.dashboard

import android.view.animation.AnimationUtils
import app.dashboard.actions.DashboardCallback
import app.ext.ViewUtils
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R

class LoadingAnimationDelegate constructor(
    private val onItemClick: DashboardCallback,
): (ItemViewHolder<*>) -> Unit {

    override fun invoke(holder: ItemViewHolder<*>) {
        val merchantCard = BannerViewHolderFactory(holder.itemView)
        ViewUtils.setOutline(merchantCard.outlineView)
        val animatedView = merchantCard.animatedView
        if (animatedView != null) {
            val lp: android.view.animation.Animation = AnimationUtils.loadAnimation(holder.context, R.anim.progress10)
            // Setting the duration here overrides the resource's own value and stretches the
            // animation to 30000 ms.
            lp.duration = 30000
            animatedView.startAnimation(lp)
        }
        holder.bind(StickerCardBinder(holder, merchantCard, onItemClick))
    }

}
