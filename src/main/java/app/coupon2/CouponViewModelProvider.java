/*
 * Dagger factory that builds a CouponDetailViewModel from a CouponDependencies, a FraudsterHelper
 * and AppPreferences.
 */
package app.coupon2;

import fraud.FraudsterHelper;

import app.data.AppPreferences;

import hu.jalbenex.core.ui.coupondetail.CouponDetailViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CouponViewModelProvider implements Factory {
    public final Provider<CouponDependencies> viewModelProvider;
    public final Provider<FraudsterHelper> bannerProvider;
    public final Provider<AppPreferences> imageLoaderProvider;

    public CouponViewModelProvider(CouponViewModelFactory viewModelFactory, Provider<FraudsterHelper> bannerProvider, Provider<AppPreferences> imageLoaderProvider) {
        // Dagger's Factory extends Provider, and CouponViewModelFactory.get returns a
        // CouponDependencies, so the unchecked cast through the raw type matches what get will
        // yield.
        this.viewModelProvider = (Provider<CouponDependencies>) (Provider) viewModelFactory;
        this.bannerProvider = bannerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a new view model and pulls a new CouponDependencies from the factory,
        // which in turn queries its own providers.
        return new CouponDetailViewModel(viewModelProvider.get(), bannerProvider.get(), imageLoaderProvider.get());
    }
}
