/*
 * Dagger factory that builds a MinigamePresenter from a fresh MinigameInteractor and the app
 * preferences each time get is called.
 */
package app.minigame.factories;

import app.data.AppPreferences;

public final class MinigameViewModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<AppPreferences> preferencesProvider;
    public final javax.inject.Provider<MinigameInteractor> interactorProvider;

    public MinigameViewModelProvider(MinigameRepositoryProvider repositoryProvider, javax.inject.Provider preferencesProvider) {
        // A dagger Factory is a Provider, so the interactor factory is reused as is; its get
        // returns a new MinigameInteractor.
        this.interactorProvider = (javax.inject.Provider<MinigameInteractor>) (javax.inject.Provider) repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        return new MinigamePresenter(this.interactorProvider.get(), this.preferencesProvider.get());
    }
}
