package app.ui.factories;

import app.remote.PaymentRepository;

import Rc.e_2;
import lh.a_2;

public final class HolderProvider implements e_2 {
    public final a_2<PaymentRepository> provider;

    public HolderProvider(a_2<PaymentRepository> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        return new OfferPaymentInfo(this.provider.get());
    }
}
