/*
 * Builds, on demand, a news visibility event from the holder's bound news item.
 */
package app.adapters2;

import app.analytics2.events.NewsItemEvent;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.domain.model.NewsItem;

import app.analytics2.VisibilityEvent;

import kotlin.jvm.functions.Function0;

public final class NewsTitleProvider implements Function0<VisibilityEvent> {
    public final ItemViewHolder holder;

    public NewsTitleProvider(ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    @Override
    public final VisibilityEvent invoke() {
        // The title and adapter position are read at invoke time, so the event reflects the
        // holder's current binding.
        return new NewsItemEvent(((NewsItem) this.holder.getItem()).getTitle(), this.holder.getBindingAdapterPosition());
    }
}
