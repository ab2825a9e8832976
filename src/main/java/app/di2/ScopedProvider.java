/*
 * Serves two bindings from one factory class, chosen by kind. Kind 0 returns the shared
 * DelegateFactory.INSTANCE, and any other value builds a new FuelingInteractorHolder around a
 * PaymentRepository taken from source.
 */
package app.di2;

import app.adapters2.DelegateFactory;
import app.fueling.nav.FuelingInteractorHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.remote.PaymentRepository;

public final class ScopedProvider implements Factory {
    // Selects which binding this factory supplies
    public final int kind;
    /**
     * For any nonzero kind this must be a Provider yielding a PaymentRepository, or the casts in
     * get throw ClassCastException; kind 0 never reads it.
     */
    public final Object source;

    public ScopedProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DelegateFactory.INSTANCE;
            default:
                return new FuelingInteractorHolder((PaymentRepository) ((Provider) this.source).get());
        }
    }
}
