/*
 * Setup block for the carousel row holder. It hands the carousel RecyclerView and progress bar to
 * the shared controller and restarts auto-scroll for the current item count. It then attaches
 * analytics scroll tracking and a snap helper, and registers PrizeListBinder to fill the list on
 * bind.
 */
package app.dashboard

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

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
) : (AdapterDelegateViewHolder<*>) -> Unit {
    override fun invoke(p1: AdapterDelegateViewHolder<*>) {
        // Both views are assigned before startAutoScroll, which does nothing while either is
        // unset.
        controller.recyclerView = p1.findViewById(R.id.carouselContainer)
        controller.progressIndicator = p1.findViewById(R.id.progressBarView)

        controller.stopTimers()
        controller.startAutoScroll(itemCount.invoke())

        analyticsManager.attachScrollListeners(controller.recyclerView, activity)
        attachSnapHelper(controller.recyclerView)

        p1.bind(PrizeListBinder(p1, analyticsManager, onRootClick, controller))
    }
}
