package app.miletor;

import android.content.Context;

import app.analytics2.HitBoxTracker;

import hu.jalbenex.core.ui.miletor.MileTorViewModel;

public final class MileTorPresenterFactory
        implements Rc.e_2 {
    public final lh.a_2<Context> contextProvider;

    public final lh.a_2<MileTorContext> presenterProvider;

    public final lh.a_2<HitBoxTracker> stateProvider;

    public MileTorPresenterFactory(final lh.a_2 contextProvider,
            final MileTorDataFactory presenterProvider,
            final lh.a_2 stateProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = (lh.a_2<MileTorContext>) (lh.a_2) presenterProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        return new MileTorViewModel(contextProvider.get(),
                presenterProvider.get(), stateProvider.get());
    }
}
