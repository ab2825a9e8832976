/*
 * Dagger factory whose kind picks what get builds from its one provider: kind 0 gives a
 * ProfileEditPresenter from a CustomerInteractor, every other kind a CustomerRemoteSource from a
 * LoyaltyInteractor.
 */
package app.profile.edit;

import app.customer.CustomerRemoteSource;
import app.remote.CustomerInteractor;
import app.remote.LoyaltyInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileDependencyProvider implements Factory {

    public final int kind;
    public final Provider provider;

    public ProfileDependencyProvider(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds a new object, and the provider must yield the type this kind expects or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                CustomerInteractor interactor = (CustomerInteractor) this.provider.get();
                return new ProfileEditPresenter(interactor);
            }
            default: {
                LoyaltyInteractor loyaltyApi = (LoyaltyInteractor) this.provider.get();
                return new CustomerRemoteSource(loyaltyApi);
            }
        }
    }
}
