package app.fueling.nav;

import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel;

import app.analytics2.HitBoxTracker;
import app.di2.ScopedProvider;
import pin.state.PaymentPinChecker;

/**
 * Builds the fuel-amount options view model with its three dependencies.
 *
 * State owned here:
 *   - repositoryProvider: fueling interactor source
 *   - formatterProvider: payment pin checker source
 *   - analyticsProvider: analytics tracker source
 */
public final class FuelOptionsFactory implements Rc.e_2 {

    public final lh.a_2<FuelingInteractorHolder> repositoryProvider;
    public final lh.a_2<PaymentPinChecker> formatterProvider;
    public final lh.a_2<HitBoxTracker> analyticsProvider;

    public FuelOptionsFactory(
            ScopedProvider repositoryProvider,
            lh.a_2 formatterProvider,
            lh.a_2 analyticsProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.formatterProvider = formatterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        FuelingInteractorHolder interactor = this.repositoryProvider.get();
        PaymentPinChecker pinChecker = this.formatterProvider.get();
        HitBoxTracker tracker = this.analyticsProvider.get();
        return new MivoFenOptionsViewModel(interactor, pinChecker, tracker);
    }
}
