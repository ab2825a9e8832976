/*
 * Dagger factory that builds a RewardsDataSource from four injected providers. Each get() call
 * pulls a value from every provider in this order: context, loyalty interactor, customer
 * interactor, preferences. It then constructs a new data source from those values. Whether the
 * same instances are shared between calls depends on how each provider is scoped, not on this
 * class.
 */
package app.rewards;

import android.content.Context;

import app.data.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.CustomerInteractor;
import app.remote.LoyaltyInteractor;

public final class LoyaltyRepositoryProvider implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<LoyaltyInteractor> loyaltyInteractorProvider;

    public final Provider<CustomerInteractor> customerInteractorProvider;

    public final Provider<AppPreferences> preferencesProvider;

    /**
     * The customer interactor source is typed as Factory yet fits a Provider field, because
     * Dagger's Factory extends Provider.
     */
    public LoyaltyRepositoryProvider(Provider contextProvider, Provider loyaltyInteractorProvider,
            Factory customerInteractorProvider, Provider preferencesProvider) {
        this.contextProvider = contextProvider;
        this.loyaltyInteractorProvider = loyaltyInteractorProvider;
        this.customerInteractorProvider = customerInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        LoyaltyInteractor loyaltyInteractor = loyaltyInteractorProvider.get();
        CustomerInteractor customerInteractor = customerInteractorProvider.get();
        AppPreferences preferences = preferencesProvider.get();
        return new RewardsDataSource(context, loyaltyInteractor, customerInteractor, preferences);
    }
}
