/*
 * Fetches badges on IoDispatcher, groups them by badgeGroup and gives the sorted groups to
 * BadgesViewModel as DataReady. Loading is set first. A failed call or a null body only emits
 * ErrorEvent, so the state stays Loading.
 */
package app.badges

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.loyalty.BadgeConsentNeeded
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class BadgeGroupLoader(private val viewModel: BadgesViewModel) {

    suspend fun load() {
        viewModel.setState(Loading)

        val loadResult = withContext(IoDispatcher) {
            // withContext runs invoke on IoDispatcher and resumes in the caller's context, where
            // the state updates below happen.
            viewModel.loadBadgeCoroutine.invoke()
        }

        if (loadResult is ServiceResult.Success) {
            val badgeItems = loadResult.body
            if (badgeItems != null) {
                viewModel.allFetchedItems = badgeItems

                val groups = badgeItems
                    .groupBy {
                        it.badgeGroup
                    }.map {
                        BadgeGroup(
                            groupName = it.key,
                            badgeList = it.value,
                            consent = it.value.firstOrNull { state -> state.consentNeeded != BadgeConsentNeeded.UNKNOWN }?.consentNeeded
                        )
                    }.sortedWith(BadgeGroupNameComparator())

                viewModel.setState(DataReady(groups))
            } else {
                viewModel.emitEvent(BadgesViewModel.ErrorEvent)
            }
        } else {
            viewModel.emitEvent(BadgesViewModel.ErrorEvent)
        }
    }
}
