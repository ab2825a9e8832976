/*
 * Assembles the whole adapter for the offers screen from six delegates: offer rows, an error view,
 * a button row, a shimmer placeholder, a header and a terms row. Every row that needs an action is
 * bound to a method of the same fragment. The button runs navigateToCoupons. The terms row runs
 * saveConsent and passes link clicks to openConsentLink. A new adapter with new delegates is built
 * on each call.
 */
package ui.telletix;

import hu.jalbenex.core.R;
import kotlin.jvm.functions.Function0;

import app.adapters2.ErrorViewDelegates;
import app.adapters2.ShimmerDelegates;

import app.adapter.DelegateAdapter;
import delegates.DelegatesAdapter;

import fuelamount.adapter.ItemDelegate;

import app.ui.listeners.ButtonAdapterDelegate;
import app.ui.listeners.HeaderAdapterDelegate;
import app.ui.listeners.GarnoDexListItemPredicate;
import app.ui.listeners.TelleTixHeaderPredicate;
import app.ui.listeners.TelleTixLoadingPredicate;
import app.ui.listeners.TermsAdapterDelegate;

public final class OffersItemsFactory implements Function0 {
    public final TelleTixFragment fragment;

    public OffersItemsFactory(TelleTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DelegateAdapter[] items = new DelegateAdapter[6];
        // Reuses the offer-row factory, so offer rows are built the same way here as when that
        // factory is used alone.
        items[0] = (DelegateAdapter) new OfferItemFactory(this.fragment).invoke();
        items[1] = ErrorViewDelegates.INSTANCE.createErrorDelegate();
        TelleTixFragment telleTixFragment = this.fragment;
        // The button row is matched by GarnoDexListItemPredicate and calls navigateToCoupons
        // through ErrorRetryAction.
        items[2] = new ItemDelegate<>(R.layout.item_partner_button, GarnoDexListItemPredicate.INSTANCE, new ButtonAdapterDelegate(new ErrorRetryAction(0, telleTixFragment, TelleTixFragment.class, "navigateToCoupons", "navigateToCoupons()V", 0)));
        items[3] = ShimmerDelegates.INSTANCE.createShimmerDelegate();
        items[4] = new ItemDelegate<>(R.layout.item_partner_offers_header, TelleTixHeaderPredicate.INSTANCE, new HeaderAdapterDelegate());
        TelleTixFragment consentFragment = this.fragment;
        GatewayLinkClickHandler consentLinkHandler = new GatewayLinkClickHandler(1, consentFragment, TelleTixFragment.class, "openConsentLink", "openConsentLink(Landroid/view/View;)V", 0);
        // The terms row is matched by TelleTixLoadingPredicate and gets two callbacks, the
        // saveConsent action and the link handler built just above.
        items[5] = new ItemDelegate<>(R.layout.item_partner_offers_terms, TelleTixLoadingPredicate.INSTANCE, new TermsAdapterDelegate(new ShimmerRetryAction(0, consentFragment, TelleTixFragment.class, "saveConsent", "saveConsent()V", 0), consentLinkHandler));
        return new DelegatesAdapter<>(items);
    }
}
