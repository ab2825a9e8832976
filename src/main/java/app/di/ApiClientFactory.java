package app.di;

import android.content.Context;

/**
 * Dagger factory that creates a fresh ServiceContainer on every get, from a Moshi instance, a
 * Context and a LanguageManager, each read from its own provider.
 */
public final class ApiClientFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<com.squareup.moshi.Moshi> moshi;
    public final javax.inject.Provider<LanguageManager> storage;

    public ApiClientFactory(javax.inject.Provider<com.squareup.moshi.Moshi> moshi, javax.inject.Provider<Context> context, javax.inject.Provider<LanguageManager> storage) {
        this.moshi = moshi;
        this.context = context;
        this.storage = storage;
    }

    @Override
    public final Object get() {
        com.squareup.moshi.Moshi moshiInstance = this.moshi.get();
        Context context = this.context.get();
        LanguageManager languageManager = this.storage.get();
        // Arguments go in Moshi, Context, LanguageManager order, the same order the constructor of
        // this factory takes its providers.
        return new ServiceContainer(moshiInstance, context, languageManager);
    }
}
