/*
 * Dagger factory for the payment and billing details view model: on each get call it resolves all
 * seven of its providers and passes the results to a new PaymentAndBillingDetailsViewModel.
 * Nothing is cached here, so each view model gets whatever instances the providers hand out at
 * that moment.
 */
package app.payment.factories;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;
import app.di.LanguageManager;

import android.content.Context;

import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel;
import hu.jalbenex.core.util.PaymentHelper;

import pin.state.PaymentPinChecker;

public final class PaymentAndBillingViewModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<PaymentPinChecker> pinCheckerProvider;
    public final javax.inject.Provider<HitBoxTracker> trackerProvider;
    public final javax.inject.Provider<AppPreferences> preferencesProvider;
    public final javax.inject.Provider<PaymentHelper> helperProvider;
    public final javax.inject.Provider<LanguageManager> languageManagerProvider;
    public final javax.inject.Provider<PaymentInteractors> interactorsProvider;

    /**
     * Parameters come in the same order as the view model's constructor arguments, not the order
     * the fields are declared; keep both in step when adding a dependency.
     */
    public PaymentAndBillingViewModelProvider(javax.inject.Provider<PaymentInteractors> provider, javax.inject.Provider<LanguageManager> provider2, javax.inject.Provider<Context> provider3, javax.inject.Provider<PaymentHelper> provider4, javax.inject.Provider<AppPreferences> provider5, javax.inject.Provider<PaymentPinChecker> provider6, javax.inject.Provider<HitBoxTracker> provider7) {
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
        // Argument order must match the view model constructor: interactors, language manager,
        // context, helper, preferences, PIN checker, tracker.
        return new PaymentAndBillingDetailsViewModel(this.interactorsProvider.get(), this.languageManagerProvider.get(), this.contextProvider.get(), this.helperProvider.get(), this.preferencesProvider.get(), this.pinCheckerProvider.get(), this.trackerProvider.get());
    }
}
