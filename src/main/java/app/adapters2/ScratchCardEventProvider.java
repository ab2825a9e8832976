/*
 * Builds, on demand, a scratch card visibility event from the holder's bound ScratchCardData and a
 * location captured at creation.
 */
package app.adapters2;

import app.analytics2.events.BaseOfferEventData;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.domain.model.dashboard.ScratchCardData;
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent;

import app.analytics2.VisibilityEvent;

import kotlin.jvm.functions.Function0;

public final class ScratchCardEventProvider implements Function0<VisibilityEvent> {
    public final ItemViewHolder holder;
    public final BaseOfferEvent.Location location;

    public ScratchCardEventProvider(ItemViewHolder itemViewHolder, BaseOfferEvent.Location location2) {
        this.holder = itemViewHolder;
        this.location = location2;
    }

    @Override
    public final VisibilityEvent invoke() {
        // The campaign name and id are read from the current item at invoke time, while the
        // position is always 0 and the final flag always false.
        return new BaseOfferEventData(BaseOfferEvent.OfferType.scratch_card, ((ScratchCardData) this.holder.getItem()).getScratchCard().getCampaignName(), ((ScratchCardData) this.holder.getItem()).getScratchCard().getCampaignId(), this.location, 0, false);
    }
}
