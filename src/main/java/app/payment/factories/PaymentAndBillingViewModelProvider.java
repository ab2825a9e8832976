package app.payment.factories;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;
import app.di.LanguageManager;

import android.content.Context;

import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel;
import hu.jalbenex.core.util.PaymentHelper;

import pin.state.PaymentPinChecker;

public final class PaymentAndBillingViewModelProvider implements Rc.e_2 {
    public final lh.a_2<Context> contextProvider;
    public final lh.a_2<PaymentPinChecker> pinCheckerProvider;
    public final lh.a_2<HitBoxTracker> trackerProvider;
    public final lh.a_2<AppPreferences> preferencesProvider;
    public final lh.a_2<PaymentHelper> helperProvider;
    public final lh.a_2<LanguageManager> languageManagerProvider;
    public final lh.a_2<PaymentInteractors> interactorsProvider;

    public PaymentAndBillingViewModelProvider(lh.a_2<PaymentInteractors> provider, lh.a_2<LanguageManager> provider2, lh.a_2<Context> provider3, lh.a_2<PaymentHelper> provider4, lh.a_2<AppPreferences> provider5, lh.a_2<PaymentPinChecker> provider6, lh.a_2<HitBoxTracker> provider7) {
        this.interactorsProvider = provider;
        this.languageManagerProvider = provider2;
        this.contextProvider = provider3;
        this.helperProvider = provider4;
        this.preferencesProvider = provider5;
        this.pinCheckerProvider = provider6;
        this.trackerProvider = provider7;
    }

    @Override
    public final Object get() {
        return new PaymentAndBillingDetailsViewModel(this.interactorsProvider.get(), this.languageManagerProvider.get(), this.contextProvider.get(), this.helperProvider.get(), this.preferencesProvider.get(), this.pinCheckerProvider.get(), this.trackerProvider.get());
    }
}
