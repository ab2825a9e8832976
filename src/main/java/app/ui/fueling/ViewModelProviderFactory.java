package app.ui.fueling;

import Rc.e_2;

import app.remote.PaymentRepository;

import lh.a_2;

public final class ViewModelProviderFactory implements e_2 {

    public final a_2<PaymentRepository> provider;

    @Override
    public final Object get() {
        return new QuitFuelingHelper(this.provider.get());
    }

    public ViewModelProviderFactory(a_2<PaymentRepository> provider) {
        this.provider = provider;
    }
}
