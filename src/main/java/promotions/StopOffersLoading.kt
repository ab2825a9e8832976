package promotions

import app.promotions.PromotionsListViewModel
import kotlinx.coroutines.CoroutineScope

// The screen is no longer shown: its pager, whose view goes, is given the tabs again when it comes back (updateTabs).
class StopOffersLoading(private val viewModel: PromotionsListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshing = true
    }
}
