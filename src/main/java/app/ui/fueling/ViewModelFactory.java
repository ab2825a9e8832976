/*
 * Dagger factory that builds a new QuitFuelingPresenter on each get, feeding it a helper taken
 * from the provider at that moment.
 */
package app.ui.fueling;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {

    public final Provider<QuitFuelingHelper> provider;

    @Override
    public final Object get() {
        return new QuitFuelingPresenter(this.provider.get());
    }

    public ViewModelFactory(ViewModelProviderFactory provider) {
        this.provider = (Provider<QuitFuelingHelper>) (Provider) provider;
    }
}
