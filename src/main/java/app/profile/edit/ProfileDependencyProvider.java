package app.profile.edit;

import app.customer.CustomerRemoteSource;
import app.remote.CustomerInteractor;
import app.remote.LoyaltyInteractor;

import lh.a_2;

import Rc.e_2;

public final class ProfileDependencyProvider implements e_2 {

    public final int kind;
    public final a_2 provider;

    public ProfileDependencyProvider(a_2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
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
