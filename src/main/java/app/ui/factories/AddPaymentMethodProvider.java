package app.ui.factories;

import android.content.Context;

import app.analytics2.HitBoxTracker;
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel;
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;
import hu.jalbenex.core.util.PaymentHelper;

import Rc.e_2;
import lh.a_2;

public final class AddPaymentMethodProvider implements e_2 {
    public final a_2<Context> contextProvider;
    public final a_2<OfferPaymentInfo> holderProvider;
    public final a_2<PaymentHelper> paymentHelperProvider;
    public final a_2<HitBoxTracker> repositoryProvider;
    public final a_2<SetupFlowHelper> setupFlowHelperProvider;

    public AddPaymentMethodProvider(a_2 provider, e_2 provider2, a_2 provider3, HolderProvider provider4, a_2 provider5) {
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
