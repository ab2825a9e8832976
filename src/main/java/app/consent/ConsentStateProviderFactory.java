/*
 * Dagger factory that wraps the CustomerInteractor from its provider in a new
 * CustomerInteractorHolder on every get call; ConsentScreenProvider takes its holder from here.
 */
package app.consent;

import app.remote.CustomerInteractor;

public final class ConsentStateProviderFactory implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider<CustomerInteractor> provider;

    public ConsentStateProviderFactory(javax.inject.Provider<CustomerInteractor> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        CustomerInteractor customerInteractor = this.provider.get();
        return new CustomerInteractorHolder(customerInteractor);
    }
}
