/*
 * Supplies Dagger with a new PerformanceTestPresenter on each get(), built from a context and five
 * repository or interactor providers.
 */
package app.performancetest.di;

import android.content.Context;

import app.remote.CustomerInteractor;
import app.remote.DashboardRepository;
import app.remote.LoyaltyInteractor;
import app.remote.ElreLorRepository;
import app.remote.MileTorInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerformanceTestViewModelFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<DashboardRepository> apiProvider;
    public final Provider<LoyaltyInteractor> repositoryProvider;
    public final Provider<MileTorInteractor> storageProvider;
    public final Provider<CustomerInteractor> timerProvider;
    public final Provider<ElreLorRepository> dispatcherProvider;

    /**
     * The ElreLorRepository factory comes first in the parameter list but is stored in the last
     * field and passed last to the presenter, so call sites must follow this parameter order, not
     * the field order.
     */
    public PerformanceTestViewModelFactory(Factory<ElreLorRepository> dispatcherProvider, Provider<Context> contextProvider, Provider<DashboardRepository> apiProvider, Provider<LoyaltyInteractor> repositoryProvider, Provider<MileTorInteractor> storageProvider, Provider<CustomerInteractor> timerProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.timerProvider = timerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        var context = contextProvider.get();
        var dashboardRepository = apiProvider.get();
        var loyaltyRepository = repositoryProvider.get();
        var pushNotificationsRepository = storageProvider.get();
        var leagueRepository = timerProvider.get();
        var mobileServicesRepository = dispatcherProvider.get();
        return new PerformanceTestPresenter(context, dashboardRepository, loyaltyRepository, pushNotificationsRepository, leagueRepository, mobileServicesRepository);
    }
}
