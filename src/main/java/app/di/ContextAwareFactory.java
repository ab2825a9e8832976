/*
 * Dagger factory shared by two bindings and switched by kind: kind 0 builds a
 * BiometricAuthenticationHelper from a Context, and any other kind builds a
 * FuelingInteractorHolder from a PaymentRepository.
 */
package app.di;

import android.content.Context;

import app.remote.PaymentRepository;
import garrimex.FuelingInteractorHolder;

public final class ContextAwareFactory implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider provider;

    public ContextAwareFactory(javax.inject.Provider provider, int i2) {
        this.kind = i2;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The single raw provider must yield the type its kind expects, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.provider.get();
                return new BiometricAuthenticationHelper(context);
            }
            default: {
                PaymentRepository paymentRepository = (PaymentRepository) this.provider.get();
                return new FuelingInteractorHolder(paymentRepository);
            }
        }
    }
}
