package app.coupon2;

import app.remote.LoyaltyInteractor;
import app.remote.StationFilterInteractor;

import android.content.Context;

import lh.a_2;

import Rc.e_2;

public final class CouponViewModelFactory implements e_2 {
    public final a_2<Context> contextProvider;
    public final a_2<LoyaltyInteractor> repositoryProvider;
    public final a_2<StationFilterInteractor> settingsProvider;

    public CouponViewModelFactory(a_2<Context> contextProvider, a_2<LoyaltyInteractor> repositoryProvider, a_2<StationFilterInteractor> settingsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new CouponDependencies(contextProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
