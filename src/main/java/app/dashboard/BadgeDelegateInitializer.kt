package app.dashboard

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.dashboard.badge.DashboardBadgeItemConfig

class BadgeDelegateInitializer(
    private val config: DashboardBadgeItemConfig,
    private val onClick: () -> Unit
) : (Zd.a_2<*>) -> Unit {
    override fun invoke(p1: Zd.a_2<*>) {
        p1.a(BadgeItemBinder(
            imageView = p1.b(R.id.imageView),
            config = config,
            titleView = p1.b(R.id.primaryText),
            subtitleView = p1.b(R.id.subTitle),
            holder = p1,
            detailView = p1.b(R.id.subTitle2),
            actionView = p1.b(R.id.title2),
            onClick = onClick,
        ))
    }
}
