/*
 * Setup block for each prize card holder. It finds the container, image, both consent groups,
 * title and both line views by id. It then registers a PrizeItemBinder as the bind callback,
 * forwarding the optional card width, analytics manager and click handler unchanged.
 */
package app.dashboard

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

import hu.jalbenex.core.R
import analytics.AnalyticsManager
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData

class PrizeItemViewInitializer(
    private val itemWidth: Int?,
    private val analyticsManager: AnalyticsManager,
    private val onRootClick: (PrizeWinningGameData) -> Unit,
) : (AdapterDelegateViewHolder<*>) -> Unit {
    /**
     * The id lookups run once per holder here, so every later bind reuses the same view
     * references.
     */
    override fun invoke(p1: AdapterDelegateViewHolder<*>) {
        p1.bind(PrizeItemBinder(
            itemWidth = itemWidth,
            container = p1.findViewById(R.id.containerView),
            holder = p1,
            analyticsManager = analyticsManager,
            imageView = p1.findViewById(R.id.campaignImageView),
            consentedGroup = p1.findViewById(R.id.consentedGroup),
            notConsentedGroup = p1.findViewById(R.id.notConsentedGroup),
            titleView = p1.findViewById(R.id.titleView),
            firstLineView = p1.findViewById(R.id.firstLineView),
            secondLineView = p1.findViewById(R.id.secondLineView),
            onClick = onRootClick,
        ))
    }
}
