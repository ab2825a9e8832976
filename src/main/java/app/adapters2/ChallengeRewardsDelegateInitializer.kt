/*
 * Sets up a reward challenge row once per view holder. It looks up each child view of the row and
 * gives the background and top divider an outline. It then registers a RewardsChallengeBinder that
 * gets those views and the three injected collaborators. The binder fills the views each time the
 * holder is bound, so view lookups happen only here.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.HitBoxTracker
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ext.ViewUtils
import rewards.ui.RewardImageLoader

/**
 * The image loader, tracker and click handler are not used here. They are only passed on to the
 * binder.
 */
class ChallengeRewardsDelegateInitializer(
    private val imageLoader: RewardImageLoader,
    private val navigator: HitBoxTracker,
    private val actionHandler: ChallengeClickListener
) : Function1<ItemViewHolder, Unit> {
    override fun invoke(holder: ItemViewHolder) {
        val titleView = holder.findViewById<TextView>(R.id.title_text)
        val loadingIcon = holder.findViewById<IconWithLoadingAndFallbackView>(R.id.loading_image)
        val subtitleView = holder.findViewById<TextView>(R.id.subtitle_text)
        val amountView = holder.findViewById<TextView>(R.id.point_text)
        val dateView = holder.findViewById<TextView>(R.id.date_text)
        val recyclerView = holder.findViewById<RecyclerView>(R.id.detail_list)
        val group = holder.findViewById<Group>(R.id.challenge_detail_group)
        val footerView = holder.findViewById<TextView>(R.id.footer_text)
        val background = holder.findViewById<View>(R.id.background)
        val cardView = holder.findViewById<CardView>(R.id.top_layout)
        val iconView = holder.findViewById<ImageView>(R.id.listitem_market_imageview)
        val topDivider = holder.findViewById<View>(R.id.top_divider)
        val bottomDivider = holder.findViewById<View>(R.id.bottom_divider)
        // Outlines are applied once at setup rather than on every bind, since the same views are
        // bound again for later items.
        ViewUtils.setOutline(background)
        ViewUtils.setOutline(topDivider)
        // The binder takes its arguments in a different order than the lookups above, and matches
        // them by position. Several arguments share a type (TextView, View), so swapping two of
        // them would still compile but fill the wrong view.
        holder.bind(
            RewardsChallengeBinder(
                imageLoader,
                iconView,
                navigator,
                cardView,
                titleView,
                subtitleView,
                amountView,
                dateView,
                loadingIcon,
                recyclerView,
                group,
                footerView,
                topDivider,
                bottomDivider,
                actionHandler,
                holder
            )
        )
    }
}
