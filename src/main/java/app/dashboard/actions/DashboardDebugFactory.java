/*
 * Dagger factory that builds a DashboardBlockFlattener from seven injected providers. Each get
 * call asks every provider for its value and passes the results to the flattener's constructor.
 */
package app.dashboard.actions;

import android.content.Context;

import app.data.AppPreferences;
import app.remote.AzureBlobCache;
import app.remote.DashboardRepository;
import app.remote.PaymentRepository;
import app.remote.StationFilterInteractor;
import app.remote.MileTorInteractor;

public final class DashboardDebugFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<DashboardRepository> dashboardRepositoryProvider;
    public final javax.inject.Provider<MileTorInteractor> mileTorInteractorProvider;
    public final javax.inject.Provider<StationFilterInteractor> stationFilterInteractorProvider;
    public final javax.inject.Provider<AzureBlobCache> azureBlobCacheProvider;
    public final javax.inject.Provider<PaymentRepository> paymentRepositoryProvider;
    public final javax.inject.Provider<AppPreferences> settingsProvider;

    /**
     * The first argument becomes the payment repository provider, not the context provider.
     * Arguments two to five go to context, dashboard repository, MileTor interactor and station
     * filter interactor, the sixth to the blob cache and the seventh to settings, so callers must
     * pass them in that order.
     */
    public DashboardDebugFactory(dagger.internal.Factory provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.contextProvider = provider2;
        this.dashboardRepositoryProvider = provider3;
        this.mileTorInteractorProvider = provider4;
        this.stationFilterInteractorProvider = provider5;
        this.azureBlobCacheProvider = provider6;
        this.paymentRepositoryProvider = provider;
        this.settingsProvider = provider7;
    }

    @Override
    public final Object get() {
        // The casts rely on each provider's declared type. Values are passed in the flattener's
        // parameter order, which puts the payment repository sixth even though its provider is the
        // constructor's first argument.
        return new DashboardBlockFlattener((Context) this.contextProvider.get(), (DashboardRepository) this.dashboardRepositoryProvider.get(), (MileTorInteractor) this.mileTorInteractorProvider.get(), (StationFilterInteractor) this.stationFilterInteractorProvider.get(), (AzureBlobCache) this.azureBlobCacheProvider.get(), (PaymentRepository) this.paymentRepositoryProvider.get(), (AppPreferences) this.settingsProvider.get());
    }
}
