package app.rewards;

import android.content.Context;

import app.data.AppPreferences;

import factory.DependencyFactory;

import provider.DependencyProvider;

import app.remote.CustomerInteractor;
import app.remote.LoyaltyInteractor;

public final class LoyaltyRepositoryProvider implements DependencyFactory {

    public final DependencyProvider<Context> contextProvider;

    public final DependencyProvider<LoyaltyInteractor> loyaltyInteractorProvider;

    public final DependencyProvider<CustomerInteractor> customerInteractorProvider;

    public final DependencyProvider<AppPreferences> preferencesProvider;

    public LoyaltyRepositoryProvider(DependencyProvider contextProvider, DependencyProvider loyaltyInteractorProvider,
            DependencyFactory customerInteractorProvider, DependencyProvider preferencesProvider) {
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
