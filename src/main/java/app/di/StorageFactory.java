/*
 * Dagger factory that builds a new LanguageManager on every get, from a Context and a
 * SecureStorage taken from two providers.
 */
package app.di;

import android.content.Context;

import storage.SecureStorage;

public final class StorageFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<SecureStorage> helper;

    public StorageFactory(javax.inject.Provider<Context> context, javax.inject.Provider<SecureStorage> helper) {
        this.context = context;
        this.helper = helper;
    }

    @Override
    public final Object get() {
        // The Context is read before the storage, matching the constructor's parameter order.
        Context context = this.context.get();
        SecureStorage secureStorage = this.helper.get();
        return new LanguageManager(context, secureStorage);
    }
}
