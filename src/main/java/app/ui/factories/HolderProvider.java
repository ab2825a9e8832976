/*
 * Creates an OfferPaymentInfo around a PaymentRepository from the held provider; each get call
 * builds a new instance.
 */
package app.ui.factories;

import app.remote.PaymentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HolderProvider implements Factory {
    public final Provider<PaymentRepository> provider;

    public HolderProvider(Provider<PaymentRepository> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        return new OfferPaymentInfo(this.provider.get());
    }
}
