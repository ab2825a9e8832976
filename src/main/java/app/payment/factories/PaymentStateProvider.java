package app.payment.factories;

import app.remote.CustomerInteractor;
import app.remote.PaymentInteractor;

public final class PaymentStateProvider implements Rc.e_2 {
    public final lh.a_2<CustomerInteractor> customerInteractorProvider;
    public final lh.a_2<PaymentInteractor> paymentInteractorProvider;

    public PaymentStateProvider(lh.a_2<PaymentInteractor> provider, lh.a_2<CustomerInteractor> provider2) {
        this.paymentInteractorProvider = provider;
        this.customerInteractorProvider = provider2;
    }

    @Override
    public final Object get() {
        return new PaymentInteractors(this.paymentInteractorProvider.get(), this.customerInteractorProvider.get());
    }
}
