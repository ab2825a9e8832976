package app.minigame.factories;

import app.data.AppPreferences;

public final class MinigameViewModelProvider implements Rc.e_2 {
    public final lh.a_2<AppPreferences> preferencesProvider;
    public final lh.a_2<MinigameInteractor> interactorProvider;

    public MinigameViewModelProvider(MinigameRepositoryProvider repositoryProvider, lh.a_2 preferencesProvider) {
        this.interactorProvider = (lh.a_2<MinigameInteractor>) (lh.a_2) repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        return new MinigamePresenter(this.interactorProvider.get(), this.preferencesProvider.get());
    }
}
