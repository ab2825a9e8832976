package app.di;

import android.content.Context;

import app.remote.PaymentRepository;
import garrimex.FuelingInteractorHolder;

public final class ContextAwareFactory implements Rc.e_2 {
    public final int kind;
    public final lh.a_2 provider;

    public ContextAwareFactory(lh.a_2 provider, int i2) {
        this.kind = i2;
        this.provider = provider;
    }

    @Override
    public final Object get() {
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
