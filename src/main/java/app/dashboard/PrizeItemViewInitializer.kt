package app.dashboard

import hu.jalbenex.core.R
import analytics.AnalyticsManager
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData

class PrizeItemViewInitializer(
    private val itemWidth: Int?,
    private val analyticsManager: AnalyticsManager,
    private val onRootClick: (PrizeWinningGameData) -> Unit,
) : (Zd.a_2<*>) -> Unit {
    override fun invoke(p1: Zd.a_2<*>) {
        p1.a(PrizeItemBinder(
            itemWidth = itemWidth,
            container = p1.b(R.id.containerView),
            holder = p1,
            analyticsManager = analyticsManager,
            imageView = p1.b(R.id.campaignImageView),
            consentedGroup = p1.b(R.id.consentedGroup),
            notConsentedGroup = p1.b(R.id.notConsentedGroup),
            titleView = p1.b(R.id.titleView),
            firstLineView = p1.b(R.id.firstLineView),
            secondLineView = p1.b(R.id.secondLineView),
            onClick = onRootClick,
        ))
    }
}
