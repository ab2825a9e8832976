/*
 * Dagger factory that creates a new RateTheAppManager on every get, from AppPreferences and a
 * Context read from two providers.
 */
package app.di;

import android.content.Context;

import app.data.AppPreferences;

public final class ContextRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AppPreferences> config;
    public final javax.inject.Provider<Context> context;

    public ContextRepositoryFactory(javax.inject.Provider<AppPreferences> config, javax.inject.Provider<Context> context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor argument order, preferences first, then context.
        AppPreferences appPreferences = this.config.get();
        Context context = this.context.get();
        return new RateTheAppManager(appPreferences, context);
    }
}
