/*
 * Factory that builds a new SubscriptionDependencies on each get() from a PaymentInteractor and a
 * SubscriptionInteractor, each fetched on every call.
 */
package app.subscription.clicks;

import app.remote.PaymentInteractor;
import app.remote.SubscriptionInteractor;

public final class SwitchListenerProvider implements Rc.e_2 {
    public final lh.a_2<PaymentInteractor> modelProvider;
    public final lh.a_2<SubscriptionInteractor> repositoryProvider;

    public SwitchListenerProvider(Rc.e_2 factory, lh.a_2 provider) {
        this.modelProvider = provider;
        // The arguments are crossed: the first parameter feeds repositoryProvider
        // (SubscriptionInteractor) and the second feeds modelProvider (PaymentInteractor).
        this.repositoryProvider = factory;
    }

    @Override
    public final Object get() {
        return new SubscriptionDependencies(this.modelProvider.get(), this.repositoryProvider.get());
    }
}
