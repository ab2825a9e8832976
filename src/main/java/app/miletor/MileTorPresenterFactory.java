/*
 * Dependency-injection factory that builds a new MileTorViewModel on each get() from an Android
 * Context, a MileTorContext produced by MileTorDataFactory and a HitBoxTracker.
 */
package app.miletor;

import android.content.Context;

import app.analytics2.HitBoxTracker;

import hu.jalbenex.core.ui.miletor.MileTorViewModel;

public final class MileTorPresenterFactory
        implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<MileTorContext> presenterProvider;

    public final javax.inject.Provider<HitBoxTracker> stateProvider;

    public MileTorPresenterFactory(final javax.inject.Provider contextProvider,
            final MileTorDataFactory presenterProvider,
            final javax.inject.Provider stateProvider) {
        this.contextProvider = contextProvider;
        // A dagger Factory is a Provider, so the data factory can be stored as one; the cast
        // through the raw type only restates its element type, and each get() on it yields a new
        // MileTorContext.
        this.presenterProvider = (javax.inject.Provider<MileTorContext>) (javax.inject.Provider) presenterProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        return new MileTorViewModel(contextProvider.get(),
                presenterProvider.get(), stateProvider.get());
    }
}
