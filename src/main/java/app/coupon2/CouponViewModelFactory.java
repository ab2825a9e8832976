/*
 * Dagger factory that builds a CouponDependencies from a Context, a LoyaltyInteractor and a
 * StationFilterInteractor. CouponViewModelProvider consumes it as its source of dependencies.
 */
package app.coupon2;

import app.remote.LoyaltyInteractor;
import app.remote.StationFilterInteractor;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CouponViewModelFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<LoyaltyInteractor> repositoryProvider;
    public final Provider<StationFilterInteractor> settingsProvider;

    public CouponViewModelFactory(Provider<Context> contextProvider, Provider<LoyaltyInteractor> repositoryProvider, Provider<StationFilterInteractor> settingsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Each call asks all three providers again and builds a new object, so nothing is cached
        // here. Whether repeated calls share the inner instances depends on those providers.
        return new CouponDependencies(contextProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
