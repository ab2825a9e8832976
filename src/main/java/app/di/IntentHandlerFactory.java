/*
 * Dagger factory that builds a new MarketingCloudHelper on every get, reading a Context,
 * AppPreferences, a LiveDataOwner and an Intent from four providers.
 */
package app.di;

import android.content.Context;
import android.content.Intent;

import app.data.AppPreferences;
import lifecycle.data.LiveDataOwner;

public final class IntentHandlerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<AppPreferences> config;
    public final javax.inject.Provider<Intent> intent;
    public final javax.inject.Provider<LiveDataOwner> resolver;

    /**
     * The providers are raw, so nothing checks their types here; a wrong binding fails with
     * ClassCastException only when get assigns the result.
     */
    public IntentHandlerFactory(javax.inject.Provider context, javax.inject.Provider config, javax.inject.Provider resolver, javax.inject.Provider intent) {
        this.context = context;
        this.config = config;
        this.resolver = resolver;
        this.intent = intent;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        AppPreferences appPreferences = this.config.get();
        LiveDataOwner liveDataOwner = this.resolver.get();
        Intent intent = this.intent.get();
        // Arguments go in context, preferences, owner, intent order, as the helper's constructor
        // expects.
        return new MarketingCloudHelper(context, appPreferences, liveDataOwner, intent);
    }
}
