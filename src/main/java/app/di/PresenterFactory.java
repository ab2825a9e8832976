package app.di;

import app.data.AppPreferences;
import app.remote.AuthRepository;

public final class PresenterFactory implements Rc.e_2 {
    public final lh.a_2<AppPreferences> config;
    public final lh.a_2<RefreshStateLiveData> helper;
    public final lh.a_2<AuthRepository> tracker;
    public final lh.a_2<LanguageManager> store;

    public PresenterFactory(lh.a_2<AppPreferences> config, lh.a_2<RefreshStateLiveData> helper, lh.a_2<AuthRepository> tracker, lh.a_2<LanguageManager> store) {
        this.config = config;
        this.helper = helper;
        this.tracker = tracker;
        this.store = store;
    }

    @Override
    public final Object get() {
        AppPreferences appPreferences = this.config.get();
        RefreshStateLiveData refreshStateLiveData = this.helper.get();
        AuthRepository authRepository = this.tracker.get();
        LanguageManager languageManager = this.store.get();
        return new TokenRefresher(appPreferences, refreshStateLiveData, authRepository, languageManager);
    }
}
