/*
 * Wraps an item view holder for a challenge list cell, looking up its cell, title, icon, overlay
 * and image views once at construction and keeping the click callback. Building a holder also
 * appends a ViewOffsetUpdater made from this holder to the caller's shared listener list, so that
 * list gains one entry for each holder created.
 */
package app.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapters2.BaseDelegateHolder
import app.adapters2.GlowSensorChangeListener
import hu.jalbenex.core.R
import app.dashboard.actions.ChallengeClickCallback
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView

class ChallengeViewHolder(
    delegate: ItemViewHolder,
    glowSensorChangeListeners: ArrayList<GlowSensorChangeListener>,
    val onItemClick: ChallengeClickCallback
): BaseDelegateHolder<ChallengeItem>(delegate) {
    /**
     * This has no initial value, so reading it before something assigns it throws.
     */
    lateinit var glowListeners: List<GlowSensorChangeListener>
    val viewHolder = delegate
    val itemView: View = delegate.findView(R.id.challenge_list__cell)
    val titleText: TextView = delegate.findView(R.id.challenge_list__cell__title)
    val iconView: IconWithLoadingAndFallbackView = delegate.findView(R.id.challenge_list__cell__icon)
    val overlayView: View = delegate.findView(R.id.challenge_list__cell__overlay)
    val imageView: ImageView = delegate.findView(R.id.challenge_list__cell__image)

    init {
        @Suppress("UNCHECKED_CAST")
        glowSensorChangeListeners.add(ViewOffsetUpdater(this) as GlowSensorChangeListener)
    }
}
