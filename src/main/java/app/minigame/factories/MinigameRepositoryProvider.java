/*
 * Dagger factory that builds a new MinigameInteractor on each get call, pulling the
 * LoyaltyInteractor from its provider at that moment rather than at construction.
 */
package app.minigame.factories;

import app.remote.LoyaltyInteractor;

public final class MinigameRepositoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<LoyaltyInteractor> repositoryProvider;

    public MinigameRepositoryProvider(javax.inject.Provider<LoyaltyInteractor> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new MinigameInteractor(this.repositoryProvider.get());
    }
}
