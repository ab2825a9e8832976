/*
 * Packs three unrelated no-argument actions into one Function0, picked by kind, with target cast
 * to match. Kind 0 starts a swipe refresh on the promotions list view model. Kind 1 logs the
 * visible composables of a hit box tracker. Any other kind returns a news-tap event for an item's
 * adapter position.
 */
package app.promotions;

import fuelamount.adapter.ItemViewHolder;

import hitbox.HitBoxVisibilityTracker;
import hitbox.HitBoxVisibilityTrackerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.events.NewsTapEvent;

public final class PromotionsActionLambda implements Function0 {

    public final Object target;

    public final int kind;

    public PromotionsActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                PromotionsListViewModel viewModel = (PromotionsListViewModel) target;
                // Skips the state change when a swipe refresh is already showing, so repeated
                // pulls don't restart loading.
                if (!(viewModel.getCurrentState() instanceof SwipeRefreshLoading)) {
                    viewModel.setState(new SwipeRefreshLoading(viewModel.getOffersData()));
                }
                return Unit.INSTANCE;
            }
            case 1:
                HitBoxVisibilityTrackerKt.logVisibleComposables((HitBoxVisibilityTracker) target);
                return Unit.INSTANCE;
            default:
                return new NewsTapEvent("how_to_earn_more", ((ItemViewHolder) target).getBindingAdapterPosition());
        }
    }
}
