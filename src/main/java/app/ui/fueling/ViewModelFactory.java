package app.ui.fueling;

import Rc.e_2;

import lh.a_2;

public final class ViewModelFactory implements e_2 {

    public final a_2<QuitFuelingHelper> provider;

    @Override
    public final Object get() {
        return new QuitFuelingPresenter(this.provider.get());
    }

    public ViewModelFactory(ViewModelProviderFactory provider) {
        this.provider = (a_2<QuitFuelingHelper>) (a_2) provider;
    }
}
