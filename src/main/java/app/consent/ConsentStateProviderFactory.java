package app.consent;

import app.remote.CustomerInteractor;

public final class ConsentStateProviderFactory implements Rc.e_2 {
    public final lh.a_2<CustomerInteractor> provider;

    public ConsentStateProviderFactory(lh.a_2<CustomerInteractor> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        CustomerInteractor customerInteractor = this.provider.get();
        return new ConsentStateProvider(customerInteractor);
    }
}
