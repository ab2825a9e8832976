/*
 * Dagger factory that builds a new PaymentHelper from the provided Context on every get, so each
 * call returns a separate instance.
 */
package app.di;

import android.content.Context;

import hu.jalbenex.core.util.PaymentHelper;

public final class PaymentHelperFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;

    public PaymentHelperFactory(javax.inject.Provider<Context> context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        return new PaymentHelper(context);
    }
}
