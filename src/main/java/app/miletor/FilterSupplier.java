/*
 * Builds a list adapter holding one item delegate that pairs an item layout resource, the station
 * item matcher and an action bound to the fragment. Each invoke() creates a fresh adapter and
 * delegate, so a caller that needs one shared instance has to keep the result.
 */
package app.miletor;

import app.adapters2.StationItemMatcher;

import app.dashboard.actions.AdapterDelegateAction;

import fuelamount.adapter.ItemDelegate;

import app.adapter.DelegateAdapter;
import delegates.DelegatesAdapter;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import kotlin.jvm.functions.Function0;

public final class FilterSupplier implements Function0 {
    public final MileTorFragment fragment;

    public FilterSupplier(final MileTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        var delegate = new AdapterDelegateAction(fragment, 1);
        // item layout resource
        var delegateItem = new ItemDelegate<>(2131558786,
                StationItemMatcher.INSTANCE, delegate);
        // The adapter takes an array, so this single-element array gives it exactly one delegate.
        DelegateAdapter[] items = {delegateItem};
        return new DelegatesAdapter<>(items);
    }

}
