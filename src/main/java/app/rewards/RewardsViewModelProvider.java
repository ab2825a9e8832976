package app.rewards;

import android.content.Context;

import app.data.AppPreferences;

import factory.DependencyFactory;

import fraud.FraudsterHelper;

import hu.jalbenex.core.ui.rewards.RewardsViewModel;

import provider.DependencyProvider;

public final class RewardsViewModelProvider implements DependencyFactory {

    public final DependencyProvider<Context> contextProvider;

    public final DependencyProvider<RewardsDataSource> dataSourceProvider;

    public final DependencyProvider<FraudsterHelper> raltevexHelperProvider;

    public final DependencyProvider<AppPreferences> preferencesProvider;

    public RewardsViewModelProvider(DependencyProvider contextProvider, DependencyProvider dataSourceProvider,
            DependencyFactory raltevexHelperProvider, DependencyProvider preferencesProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.raltevexHelperProvider = raltevexHelperProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        RewardsDataSource dataSource = dataSourceProvider.get();
        FraudsterHelper raltevexHelper = raltevexHelperProvider.get();
        AppPreferences preferences = preferencesProvider.get();
        return new RewardsViewModel(context, dataSource, raltevexHelper, preferences);
    }
}
