package hu.jalbenex.core.domain.delegate.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics2.HitBoxTracker
import app.analytics2.VisibilityEvent
import app.coupon.ui3.CouponCard
import app.dashboard.OfferClickAction
import app.dashboard.OfferVisibleEventProvider
import hitbox.HitBoxVisibilityTracker
import hu.jalbenex.core.domain.model.CouponItem

// Content of one offer item, written out from the decompiled body in
// CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x3.kt (which stays out of the build):
// remembers the visibility and click callbacks and draws the coupon card.
class CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x3(
    val items: List<CouponItem>,
    val modifierFactory: HitBoxVisibilityTracker,
    val actions: HitBoxTracker,
    val onSelect: (CouponItem, Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val visibleEvent = remember(item, index) { OfferVisibleEventProvider(item, index) }
        val eventCreator: () -> VisibilityEvent = remember(visibleEvent) { { visibleEvent()!! } }
        val modifier = with(modifierFactory) { Modifier.trackVisibility(eventCreator) }
        val onClick = remember(actions, item, index, onSelect) { OfferClickAction(actions, item, index, onSelect) }
        CouponCard(item, onClick, modifier)
    }

    // The compiled form of [content] takes the composer and the changed flags after the index
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
