/*
 * Creates a new PaymentService on every get call, with no arguments and no use of the stored
 * ServiceComponent, so each injection point receives its own instance.
 */
package app.di2;

import dagger.internal.Factory;
import app.payment.PaymentService;
import app.service.ServiceComponent;

public final class PaymentServiceProvider implements Factory {
    public final ServiceComponent component;

    public PaymentServiceProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        PaymentService paymentService = new PaymentService();
        return paymentService;
    }
}
