package app.minigame.factories;

import app.remote.LoyaltyInteractor;

public final class MinigameRepositoryProvider implements Rc.e_2 {
    public final lh.a_2<LoyaltyInteractor> repositoryProvider;

    public MinigameRepositoryProvider(lh.a_2<LoyaltyInteractor> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new MinigameInteractor(this.repositoryProvider.get());
    }
}
