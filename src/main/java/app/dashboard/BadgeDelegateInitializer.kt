/*
 * Serves as the setup block of an adapter delegate. For each view holder it looks up the image,
 * title, two subtitle and action views by id. It then registers a BadgeItemBinder as the holder's
 * bind callback, passing the fixed config and click handler through unchanged.
 */
package app.dashboard

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.dashboard.badge.DashboardBadgeItemConfig

class BadgeDelegateInitializer(
    private val config: DashboardBadgeItemConfig,
    private val onClick: () -> Unit
) : (AdapterDelegateViewHolder<*>) -> Unit {
    override fun invoke(p1: AdapterDelegateViewHolder<*>) {
        p1.bind(BadgeItemBinder(
            imageView = p1.findViewById(R.id.imageView),
            config = config,
            titleView = p1.findViewById(R.id.primaryText),
            subtitleView = p1.findViewById(R.id.subTitle),
            holder = p1,
            detailView = p1.findViewById(R.id.subTitle2),
            actionView = p1.findViewById(R.id.title2),
            onClick = onClick,
        ))
    }
}
