/*
 * Builds the list delegate for partner offer rows when invoked. It inflates item_partner_offer for
 * items accepted by GarnoDexItemPredicate. Clicks go to the fragment's openDetailScreen(item,
 * view, int) through OfferClickHandler. Each call creates a new delegate.
 */
package ui.telletix;

import hu.jalbenex.core.R;
import kotlin.jvm.functions.Function0;

import app.ui.listeners.GarnoDexAdapterDelegate;
import app.ui.listeners.GarnoDexItemPredicate;

import fuelamount.adapter.ItemDelegate;

public final class OfferItemFactory implements Function0 {
    public final TelleTixFragment fragment;

    public OfferItemFactory(TelleTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new ItemDelegate<>(R.layout.item_partner_offer, GarnoDexItemPredicate.INSTANCE, new GarnoDexAdapterDelegate(new OfferClickHandler(3, this.fragment, TelleTixFragment.class, "openDetailScreen", "openDetailScreen(Lhu/jalbenex/core/domain/model/GarnoDexItem;Landroid/view/View;I)V", 0)));
    }
}
