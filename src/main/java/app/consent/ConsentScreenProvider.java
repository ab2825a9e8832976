package app.consent;

import android.content.Context;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;

import hu.jalbenex.core.ui.consent.PromotionsViewModel;

public final class ConsentScreenProvider implements Rc.e_2 {
    public final lh.a_2<Context> contextProvider;
    public final lh.a_2<ConsentStateProvider> consentProvider;
    public final lh.a_2<AppPreferences> settings;
    public final lh.a_2<HitBoxTracker> dispatcher;

    public ConsentScreenProvider(lh.a_2 contextProvider, ConsentStateProviderFactory consentProvider, lh.a_2 settings, lh.a_2 dispatcher) {
        this.contextProvider = contextProvider;
        this.consentProvider = (lh.a_2<ConsentStateProvider>) (lh.a_2) consentProvider;
        this.settings = settings;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ConsentStateProvider consentStateProvider = this.consentProvider.get();
        AppPreferences settings = this.settings.get();
        HitBoxTracker dispatcher = this.dispatcher.get();
        return new PromotionsViewModel(context, consentStateProvider, settings, dispatcher);
    }
}
