/*
 * Dagger factory that builds a PromotionsViewModel from a context, a CustomerInteractorHolder, app
 * preferences and a HitBoxTracker. Each get call pulls all four dependencies from their providers
 * and constructs a fresh view model. The holder comes from the ConsentStateProviderFactory passed
 * to the constructor.
 */
package app.consent;

import android.content.Context;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;

import hu.jalbenex.core.ui.consent.PromotionsViewModel;

public final class ConsentScreenProvider implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<CustomerInteractorHolder> consentProvider;
    public final javax.inject.Provider<AppPreferences> settings;
    public final javax.inject.Provider<HitBoxTracker> dispatcher;

    public ConsentScreenProvider(javax.inject.Provider contextProvider, ConsentStateProviderFactory consentProvider, javax.inject.Provider settings, javax.inject.Provider dispatcher) {
        this.contextProvider = contextProvider;
        // That factory is typed as a Provider of Object, so it is cast unchecked here; the cast
        // holds because its get returns a CustomerInteractorHolder.
        this.consentProvider = (javax.inject.Provider<CustomerInteractorHolder>) (javax.inject.Provider) consentProvider;
        this.settings = settings;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        CustomerInteractorHolder consentStateProvider = this.consentProvider.get();
        AppPreferences settings = this.settings.get();
        HitBoxTracker dispatcher = this.dispatcher.get();
        return new PromotionsViewModel(context, consentStateProvider, settings, dispatcher);
    }
}
