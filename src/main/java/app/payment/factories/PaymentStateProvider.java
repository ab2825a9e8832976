/*
 * Dagger factory that bundles a payment interactor and a customer interactor into a new
 * PaymentInteractors object on each get call.
 */
package app.payment.factories;

import app.remote.CustomerInteractor;
import app.remote.PaymentInteractor;

public final class PaymentStateProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<CustomerInteractor> customerInteractorProvider;
    public final javax.inject.Provider<PaymentInteractor> paymentInteractorProvider;

    /**
     * The payment provider comes first and the customer provider second, matching the
     * PaymentInteractors argument order.
     */
    public PaymentStateProvider(javax.inject.Provider<PaymentInteractor> provider, javax.inject.Provider<CustomerInteractor> provider2) {
        this.paymentInteractorProvider = provider;
        this.customerInteractorProvider = provider2;
    }

    @Override
    public final Object get() {
        return new PaymentInteractors(this.paymentInteractorProvider.get(), this.customerInteractorProvider.get());
    }
}
