/*
 * Wraps a newly built PerformanceTestPresenter in a new PerformanceTestViewModel each time Dagger
 * calls get().
 */
package app.performancetest.di;

import dagger.internal.Factory;
import hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel;
import javax.inject.Provider;

public final class PerformanceTestViewModelProvider implements Factory {

    public final Provider<PerformanceTestPresenter> viewModelProvider;

    public PerformanceTestViewModelProvider(PerformanceTestViewModelFactory viewModelProvider) {
        // The factory is stored through a raw Provider cast; its get() returns the presenter,
        // which the view model constructor receives.
        this.viewModelProvider = (Provider<PerformanceTestPresenter>) (Provider) viewModelProvider;
    }

    @Override
    public final Object get() {
        var viewModel = viewModelProvider.get();
        return new PerformanceTestViewModel(viewModel);
    }
}
