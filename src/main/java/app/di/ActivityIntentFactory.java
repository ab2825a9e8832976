/*
 * Dagger factory that builds a new ShortcutPublisher on every get, pulling a Context and an Intent
 * from its two providers.
 */
package app.di;

import android.content.Context;
import android.content.Intent;

import app.di2.MainIntentProvider;

public final class ActivityIntentFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<Intent> intent;

    public ActivityIntentFactory(javax.inject.Provider provider, MainIntentProvider mainIntentProvider) {
        this.context = provider;
        // Stored as a Provider of Intent, so the value get reads must really be an Intent, or the
        // assignment in get fails with ClassCastException.
        this.intent = (javax.inject.Provider<Intent>) (javax.inject.Provider) mainIntentProvider;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        Intent intent = this.intent.get();
        return new ShortcutPublisher(context, intent);
    }
}
