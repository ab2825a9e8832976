/*
 * Prepares a challenge card's view holder: it looks up each view the card needs, applies
 * setOutline to the top spacer and the divider, and packs those views into a ChallengeBinder. The
 * binder also receives the tracker, location, click callback and listener, and the delegate passes
 * it to holder.bind. The binder does the per-item work, so the findView lookups here are not
 * repeated for every item that reuses this holder.
 */
package app.adapters2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

import app.analytics2.HitBoxTracker
import app.adapters.AnyItemViewHolder as ItemViewHolder
import app.ext.setOutline

internal class ChallengeAdapterDelegate(
    private val analytics: HitBoxTracker,
    private val location: BaseOfferEvent.Location,
    private val onOfferClick: (View) -> Unit,
    private val state: ChallengeClickListener
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        val titleView = holder.findView<TextView>(R.id.tvOfferTitle)
        val iconView = holder.findView<IconWithLoadingAndFallbackView>(R.id.ivOfferIcon)
        val subtitleView = holder.findView<TextView>(R.id.tvOfferDescription)
        val dateView = holder.findView<TextView>(R.id.tvChallengeCompletionDate)
        val validityView = holder.findView<TextView>(R.id.tvOfferValidity)
        val recyclerView = holder.findView<RecyclerView>(R.id.rvBadgesLevelsProgress)
        val group = holder.findView<Group>(R.id.gpBadgesLevelsGroup)
        val ctaView = holder.findView<TextView>(R.id.btnOfferCTA)
        holder.findView<View>(R.id.viewChallengeListTopSpace).setOutline()
        val cardView = holder.findView<CardView>(R.id.cvOfferContainer)
        val backgroundImage = holder.findView<ImageView>(R.id.viewOfferBackgroundImage)
        val divider = holder.findView<View>(R.id.viewDivider)
        val footerView = holder.findView<View>(R.id.containerFooter)
        divider.setOutline()
        // The arguments must follow ChallengeBinder's constructor order exactly. Several
        // parameters share the TextView or View type, so swapping two of them still compiles but
        // binds data into the wrong view.
        val binder = ChallengeBinder(
            onOfferClick, backgroundImage, analytics, location, cardView, titleView, subtitleView, dateView,
            validityView, iconView, recyclerView, group, ctaView, divider, footerView, state, holder
        )
        holder.bind(binder)
    }
}
