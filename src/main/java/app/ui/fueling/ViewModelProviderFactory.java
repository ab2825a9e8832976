/*
 * Dagger factory that creates a new QuitFuelingHelper on every get, from a PaymentRepository taken
 * from the given provider at that call.
 */
package app.ui.fueling;

import dagger.internal.Factory;

import app.remote.PaymentRepository;

import javax.inject.Provider;

public final class ViewModelProviderFactory implements Factory {

    public final Provider<PaymentRepository> provider;

    @Override
    public final Object get() {
        return new QuitFuelingHelper(this.provider.get());
    }

    public ViewModelProviderFactory(Provider<PaymentRepository> provider) {
        this.provider = provider;
    }
}
