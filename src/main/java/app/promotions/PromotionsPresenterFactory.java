/*
 * Dagger factory that builds a new PromotionsListViewModel on each get from a hit-box tracker, a
 * list presenter and app preferences, each taken from its own provider.
 */
package app.promotions;

import app.analytics2.HitBoxTracker;
import app.data.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsPresenterFactory implements Factory {

    public final Provider<HitBoxTracker> repositoryProvider;
    public final Provider<PromotionsListPresenter> viewModelProvider;
    public final Provider<AppPreferences> helperProvider;

    public PromotionsPresenterFactory(Provider<HitBoxTracker> provider, PromotionsViewModelFactory promotionsViewModelFactory, Provider<AppPreferences> provider2) {
        this.repositoryProvider = provider;
        // The view model factory serves as the presenter provider, so each get here also makes a
        // fresh PromotionsListPresenter.
        this.viewModelProvider = promotionsViewModelFactory;
        this.helperProvider = provider2;
    }

    @Override
    public Object get() {
        return new PromotionsListViewModel(this.repositoryProvider.get(), this.viewModelProvider.get(), this.helperProvider.get());
    }
}
