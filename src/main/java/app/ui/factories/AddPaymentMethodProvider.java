/*
 * Builds a SetupFlowAddPaymentMethodViewModel for dependency injection from five providers. Each
 * get call asks every provider for its value and passes these to the view model constructor, so
 * each call returns a new view model. The holder value may come from a HolderProvider, which
 * creates a new OfferPaymentInfo on each request.
 */
package app.ui.factories;

import android.content.Context;

import app.analytics2.HitBoxTracker;
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel;
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;
import hu.jalbenex.core.util.PaymentHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddPaymentMethodProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<OfferPaymentInfo> holderProvider;
    public final Provider<PaymentHelper> paymentHelperProvider;
    public final Provider<HitBoxTracker> repositoryProvider;
    public final Provider<SetupFlowHelper> setupFlowHelperProvider;

    /**
     * Arguments follow the order in which get passes their values to the view model constructor,
     * not the order the fields are declared.
     */
    public AddPaymentMethodProvider(Provider provider, Factory provider2, Provider provider3, HolderProvider provider4, Provider provider5) {
        this.contextProvider = provider;
        this.paymentHelperProvider = provider2;
        this.setupFlowHelperProvider = provider3;
        this.holderProvider = provider4;
        this.repositoryProvider = provider5;
    }

    @Override
    public final Object get() {
        return new SetupFlowAddPaymentMethodViewModel(this.contextProvider.get(), this.paymentHelperProvider.get(), this.setupFlowHelperProvider.get(), this.holderProvider.get(), this.repositoryProvider.get());
    }
}
