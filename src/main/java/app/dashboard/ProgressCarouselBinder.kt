package app.dashboard

import hu.jalbenex.core.R
import analytics.AnalyticsManager
import android.app.Activity
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import ui.attachSnapHelper

class ProgressCarouselBinder(
    private val controller: CarouselController,
    private val itemCount: () -> Int,
    private val analyticsManager: AnalyticsManager,
    private val activity: Activity,
    private val onRootClick: (PrizeWinningGameData) -> Unit
) : (Zd.a_2<*>) -> Unit {
    override fun invoke(p1: Zd.a_2<*>) {
        controller.recyclerView = p1.b(R.id.carouselContainer)
        controller.progressIndicator = p1.b(R.id.progressBarView)

        controller.stopTimers()
        controller.startAutoScroll(itemCount.invoke())

        analyticsManager.attachScrollListeners(controller.recyclerView, activity)
        attachSnapHelper(controller.recyclerView)

        p1.a(PrizeListBinder(p1, analyticsManager, onRootClick, controller))
    }
}
