/*
 * Dagger factory that creates a new PromotionsListPresenter on every get from a customer
 * interactor and a loyalty interactor. PromotionsPresenterFactory uses it as its presenter
 * provider.
 */
package app.promotions;

import app.remote.CustomerInteractor;
import app.remote.LoyaltyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsViewModelFactory implements Factory {

    public final Provider<CustomerInteractor> detailsProvider;
    public final Provider<LoyaltyInteractor> modelProvider;

    public PromotionsViewModelFactory(Provider<CustomerInteractor> provider, Provider<LoyaltyInteractor> provider2) {
        this.detailsProvider = provider;
        this.modelProvider = provider2;
    }

    @Override
    public Object get() {
        // The constructor takes the customer interactor first, then the loyalty one.
        return new PromotionsListPresenter((CustomerInteractor) this.detailsProvider.get(), (LoyaltyInteractor) this.modelProvider.get());
    }
}
