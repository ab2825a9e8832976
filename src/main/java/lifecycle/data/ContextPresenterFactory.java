/*
 * Dagger factory that makes a new LiveDataOwner on each get, handing it the Context from its
 * provider.
 */
package lifecycle.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ContextPresenterFactory implements Factory {

    public final Provider<Context> contextProvider;

    public ContextPresenterFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        return new LiveDataOwner(contextProvider.get());
    }
}
