/*
 * Builds an adapter for search result rows with a single item delegate that combines an item
 * layout resource, the filterable matcher and a text delegate initialised with the fragment. Each
 * invoke() produces a new adapter, so repeated calls don't share delegates or state.
 */
package app.miletor;

import app.adapters2.RemoteTextDelegateInit;
import app.adapters2.MileTorFilterableMatcher;

import fuelamount.adapter.ItemDelegate;

import app.adapter.DelegateAdapter;
import delegates.DelegatesAdapter;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import kotlin.jvm.functions.Function0;

public final class SearchResultsSupplier implements Function0 {
    public final MileTorFragment fragment;

    public SearchResultsSupplier(final MileTorFragment mileTorFragment) {
        this.fragment = mileTorFragment;
    }

    @Override
    public final Object invoke() {
        var delegate = new RemoteTextDelegateInit(this.fragment);
        // item layout resource
        var stationContent = new ItemDelegate<>(2131558785, MileTorFilterableMatcher
                .INSTANCE, delegate);
        // Wrapping the one delegate in an array gives the adapter exactly one row type.
        DelegateAdapter[] items = {stationContent};
        return new DelegatesAdapter<>(items);
    }

}
