/*
 * Dagger factory producing a RewardsViewModel from providers of the context, RewardsDataSource,
 * FraudsterHelper and AppPreferences. Each get() resolves all four providers in that order and
 * constructs a new view model from them. Any reuse of the dependencies comes from the providers'
 * scoping.
 */
package app.rewards;

import android.content.Context;

import app.data.AppPreferences;

import dagger.internal.Factory;

import fraud.FraudsterHelper;

import hu.jalbenex.core.ui.rewards.RewardsViewModel;

import javax.inject.Provider;

public final class RewardsViewModelProvider implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<RewardsDataSource> dataSourceProvider;

    public final Provider<FraudsterHelper> raltevexHelperProvider;

    public final Provider<AppPreferences> preferencesProvider;

    /**
     * The raltevexHelperProvider argument is typed as Factory yet fits a Provider field, because
     * Dagger's Factory extends Provider.
     */
    public RewardsViewModelProvider(Provider contextProvider, Provider dataSourceProvider,
            Factory raltevexHelperProvider, Provider preferencesProvider) {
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
