/*
 * Builds an adapter for autocomplete rows: one item delegate that joins an item layout resource,
 * the autocomplete filter and a binder tied to the fragment. No result is cached, so every
 * invoke() returns a new adapter with its own binder.
 */
package app.miletor;

import app.adapters2.AutocompleteFilter;
import app.adapters2.AutocompleteItemBinder;

import fuelamount.adapter.ItemDelegate;

import app.adapter.DelegateAdapter;
import delegates.DelegatesAdapter;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import kotlin.jvm.functions.Function0;

public final class MapSupplier implements Function0 {
    public final MileTorFragment fragment;

    public MapSupplier(final MileTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        var delegate = new AutocompleteItemBinder(fragment);
        // item layout resource
        var delegateItem = new ItemDelegate<>(2131558767,
                AutocompleteFilter.INSTANCE,
                delegate);
        // A one-element array means the adapter has only this delegate to choose for each row.
        DelegateAdapter[] items = {delegateItem};
        return new DelegatesAdapter<>(items);
    }

}
