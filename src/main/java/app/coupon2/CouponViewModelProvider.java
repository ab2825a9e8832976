package app.coupon2;

import app.fraud.RaltevexHelper;

import app.data.AppPreferences;

import hu.jalbenex.core.ui.coupondetail.CouponDetailViewModel;

import lh.a_2;

import Rc.e_2;

public final class CouponViewModelProvider implements e_2 {
    public final a_2<CouponDependencies> viewModelProvider;
    public final a_2<RaltevexHelper> bannerProvider;
    public final a_2<AppPreferences> imageLoaderProvider;

    public CouponViewModelProvider(CouponViewModelFactory viewModelFactory, a_2<RaltevexHelper> bannerProvider, a_2<AppPreferences> imageLoaderProvider) {
        this.viewModelProvider = (a_2<CouponDependencies>) (a_2) viewModelFactory;
        this.bannerProvider = bannerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public final Object get() {
        return new CouponDetailViewModel(viewModelProvider.get(), bannerProvider.get(), imageLoaderProvider.get());
    }
}
