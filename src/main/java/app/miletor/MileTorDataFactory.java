/*
 * Dependency-injection factory that assembles a MileTorContext from four providers: the station
 * filter, MileTor and loyalty interactors plus an Android Context. Nothing is cached, so every
 * get() builds a new context and asks each provider again.
 */
package app.miletor;

import app.remote.LoyaltyInteractor;
import app.remote.StationFilterInteractor;
import app.remote.MileTorInteractor;

import android.content.Context;

public final class MileTorDataFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<StationFilterInteractor> stationsProvider;

    /**
     * Supplies the MileTor interactor, passed as the context's second argument.
     */
    public final javax.inject.Provider<MileTorInteractor> settingsProvider;

    /**
     * Supplies the loyalty interactor, passed as the third argument.
     */
    public final javax.inject.Provider<LoyaltyInteractor> preferencesProvider;

    public final javax.inject.Provider<Context> contextProvider;

    public MileTorDataFactory(final javax.inject.Provider<StationFilterInteractor> stationsProvider,
            final javax.inject.Provider<MileTorInteractor> settingsProvider,
            final javax.inject.Provider<LoyaltyInteractor> preferencesProvider,
            final javax.inject.Provider<Context> contextProvider) {
        this.stationsProvider = stationsProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor-parameter order, and the argument order here has to
        // match MileTorContext's constructor.
        return new MileTorContext(stationsProvider.get(),
                settingsProvider.get(), preferencesProvider.get(), contextProvider.get());
    }
}
