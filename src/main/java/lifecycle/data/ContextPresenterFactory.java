package lifecycle.data;

import di.Factory;

import android.content.Context;

import inject.Provider;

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
