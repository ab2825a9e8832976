package app.di;

import android.content.Context;

import hu.jalbenex.core.util.PaymentHelper;

public final class PaymentHelperFactory implements Rc.e_2 {
    public final lh.a_2<Context> context;

    public PaymentHelperFactory(lh.a_2<Context> context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        return new PaymentHelper(context);
    }
}
