package app.miletor;

import app.remote.LoyaltyInteractor;
import app.remote.StationFilterInteractor;
import app.remote.MileTorInteractor;

import android.content.Context;

public final class MileTorDataFactory implements Rc.e_2 {
    public final lh.a_2<StationFilterInteractor> stationsProvider;

    public final lh.a_2<MileTorInteractor> settingsProvider;

    public final lh.a_2<LoyaltyInteractor> preferencesProvider;

    public final lh.a_2<Context> contextProvider;

    public MileTorDataFactory(final lh.a_2<StationFilterInteractor> stationsProvider,
            final lh.a_2<MileTorInteractor> settingsProvider,
            final lh.a_2<LoyaltyInteractor> preferencesProvider,
            final lh.a_2<Context> contextProvider) {
        this.stationsProvider = stationsProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new MileTorContext(stationsProvider.get(),
                settingsProvider.get(), preferencesProvider.get(), contextProvider.get());
    }
}
