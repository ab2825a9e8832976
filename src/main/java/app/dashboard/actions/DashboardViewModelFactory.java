/*
 * Builds a DashboardViewModel for Dagger from ten providers, one per constructor argument. Each
 * get() asks every provider for a value and creates a new view model each time.
 */
package app.dashboard.actions;

import android.content.Context;
import android.content.Intent;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;
import app.di.LanguageManager;
import app.di.ShortcutPublisher;
import app.di.TokenRefresher;
import app.di2.IntentSource;
import dagger.internal.Factory;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;
import javax.inject.Provider;
import storage.SecureStorage;

public final class DashboardViewModelFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<DashboardBlockFlattener> dashboardRepositoryProvider;
    public final Provider<AppPreferences> customerRepositoryProvider;
    public final Provider<SecureStorage> loginRepositoryProvider;
    public final Provider<LanguageManager> settingsProvider;
    public final Provider<HitBoxTracker> networkProvider;
    public final Provider<SetupFlowHelper> setupFlowHelperProvider;
    public final Provider<Intent> intentProvider;
    public final Provider<TokenRefresher> stringProvider;
    public final Provider<ShortcutPublisher> analyticsProvider;

    /**
     * Takes the setup flow helper as a Factory and the intent source as an IntentSource, and
     * stores both as Providers. Each field supplies the type in its generic parameter, so
     * settingsProvider, for example, supplies the LanguageManager.
     */
    public DashboardViewModelFactory(Provider<Context> contextProvider, Provider<DashboardBlockFlattener> dashboardRepositoryProvider, Provider<AppPreferences> customerRepositoryProvider, Provider<SecureStorage> loginRepositoryProvider, Provider<LanguageManager> settingsProvider, Provider<HitBoxTracker> networkProvider, Factory<SetupFlowHelper> setupFlowHelperProvider, IntentSource intentProvider, Provider<TokenRefresher> stringProvider, Provider<ShortcutPublisher> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.dashboardRepositoryProvider = dashboardRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.setupFlowHelperProvider = setupFlowHelperProvider;
        // The cast through the raw Provider type needs the IntentSource object to be a Provider at
        // runtime, or construction throws ClassCastException; its get() result is then passed on
        // as the Intent.
        this.intentProvider = (Provider<Intent>) (Provider) intentProvider;
        this.stringProvider = stringProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        var context = contextProvider.get();
        var consent = dashboardRepositoryProvider.get();
        var appPreferences = customerRepositoryProvider.get();
        var secureStorage = loginRepositoryProvider.get();
        var config = settingsProvider.get();
        var loginRepository = networkProvider.get();
        var stringHolder = setupFlowHelperProvider.get();
        var resources = intentProvider.get();
        var pinRouter = stringProvider.get();
        var errorMapper = analyticsProvider.get();
        return new DashboardViewModel(context, consent, appPreferences, secureStorage, config, loginRepository, stringHolder, resources, pinRouter, errorMapper);
    }
}
