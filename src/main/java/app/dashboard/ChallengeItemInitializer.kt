package app.dashboard

import app.adapters2.GlowSensorChangeListener
import app.analytics2.HitBoxTracker
import app.dashboard.actions.ChallengeClickCallback
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.ChallengeItem
import java.util.ArrayList

// Sets up a challenge card of the dashboard: title and icon of the challenge, its tap, and the glow that follows the
// device's tilt.
class ChallengeItemInitializer(
    private val clickHandler: ChallengeClickCallback,
    private val hitBoxTracker: HitBoxTracker,
    private val glowSensorChangeListeners: ArrayList<GlowSensorChangeListener>,
) : (ItemViewHolder<*>) -> Unit {
    override fun invoke(holder: ItemViewHolder<*>) {
        val views = ChallengeViewHolder(holder, glowSensorChangeListeners, clickHandler)
        holder.bind {
            val item = holder.item as ChallengeItem
            views.titleText.text = item.title
            views.iconView.loadIcon(item.iconUrl, null, ICON_TIMEOUT_MS)
            views.itemView.setOnClickListener(ChallengeItemClickListener(views, item))
        }
    }

    companion object {
        const val ICON_TIMEOUT_MS = 5000
    }
}
