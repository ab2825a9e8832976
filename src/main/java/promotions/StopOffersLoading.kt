package promotions

import app.promotions.PromotionsListViewModel
import kotlinx.coroutines.CoroutineScope

// The screen is no longer shown: a running refresh of the partner offers is no longer wanted.
class StopOffersLoading(private val viewModel: PromotionsListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshing = false
    }
}
