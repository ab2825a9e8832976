/*
 * Factory whose get() builds a new SubscriptionDetailViewModel on every call. It pulls
 * AppPreferences, HitBoxTracker, SubscriptionDependencies and Context from its four stored sources
 * in the order the view model's constructor takes them.
 */
package app.subscription.clicks;

import android.content.Context;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;

import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel;

public final class SubscriptionDetailPresenterProvider implements Rc.e_2 {
    public final lh.a_2<Context> contextProvider;
    public final lh.a_2<SubscriptionDependencies> listenerProvider;
    public final lh.a_2<AppPreferences> modelProvider;
    public final lh.a_2<HitBoxTracker> repositoryProvider;

    public SubscriptionDetailPresenterProvider(lh.a_2<AppPreferences> provider, lh.a_2<HitBoxTracker> provider2, SwitchListenerProvider switchListenerProvider, lh.a_2<Context> provider3) {
        this.modelProvider = provider;
        this.repositoryProvider = provider2;
        // The SwitchListenerProvider is kept through an unchecked cast as the source of
        // SubscriptionDependencies, and its get() builds a new SubscriptionDependencies on each
        // call.
        this.listenerProvider = (lh.a_2<SubscriptionDependencies>) (lh.a_2) switchListenerProvider;
        this.contextProvider = provider3;
    }

    @Override
    public final Object get() {
        return new SubscriptionDetailViewModel(this.modelProvider.get(), this.repositoryProvider.get(), this.listenerProvider.get(), this.contextProvider.get());
    }
}
