package app.dashboard.actions;

import android.content.Context;

import app.data.AppPreferences;
import app.remote.AzureBlobCache;
import app.remote.DashboardRepository;
import app.remote.PaymentRepository;
import app.remote.StationFilterInteractor;
import app.remote.MileTorInteractor;

public final class DashboardDebugFactory implements Rc.e_2 {
    public final lh.a_2<Context> contextProvider;
    public final lh.a_2<DashboardRepository> dashboardRepositoryProvider;
    public final lh.a_2<MileTorInteractor> mileTorInteractorProvider;
    public final lh.a_2<StationFilterInteractor> stationFilterInteractorProvider;
    public final lh.a_2<AzureBlobCache> azureBlobCacheProvider;
    public final lh.a_2<PaymentRepository> paymentRepositoryProvider;
    public final lh.a_2<AppPreferences> settingsProvider;

    public DashboardDebugFactory(Rc.e_2 provider, lh.a_2 provider2, lh.a_2 provider3, lh.a_2 provider4, lh.a_2 provider5, lh.a_2 provider6, lh.a_2 provider7) {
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
        return new DashboardBlockFlattener((Context) this.contextProvider.get(), (DashboardRepository) this.dashboardRepositoryProvider.get(), (MileTorInteractor) this.mileTorInteractorProvider.get(), (StationFilterInteractor) this.stationFilterInteractorProvider.get(), (AzureBlobCache) this.azureBlobCacheProvider.get(), (PaymentRepository) this.paymentRepositoryProvider.get(), (AppPreferences) this.settingsProvider.get());
    }
}
