/*
 * Dagger factory that builds a new SplashPresenter on each get, passing it the blob cache from its
 * provider.
 */
package splash.ui;

import app.remote.AzureBlobCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory {

    public final Provider<AzureBlobCache> presenterProvider;

    public SplashPresenterFactory(Provider<AzureBlobCache> provider) {
        presenterProvider = provider;
    }

    @Override
    public Object get() {
        return new SplashPresenter(presenterProvider.get());
    }
}
