/*
 * Dagger factory that assembles a new TokenRefresher on every get, from AppPreferences, a
 * RefreshStateLiveData, an AuthRepository and a LanguageManager.
 */
package app.di;

import app.data.AppPreferences;
import app.remote.AuthRepository;

public final class PresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AppPreferences> config;
    public final javax.inject.Provider<RefreshStateLiveData> helper;
    public final javax.inject.Provider<AuthRepository> tracker;
    public final javax.inject.Provider<LanguageManager> store;

    /**
     * The four typed providers are read and passed to the refresher in the order they are declared
     * here.
     */
    public PresenterFactory(javax.inject.Provider<AppPreferences> config, javax.inject.Provider<RefreshStateLiveData> helper, javax.inject.Provider<AuthRepository> tracker, javax.inject.Provider<LanguageManager> store) {
        this.config = config;
        this.helper = helper;
        this.tracker = tracker;
        this.store = store;
    }

    @Override
    public final Object get() {
        // Each get reads every provider again, so the refresher receives whatever instance each
        // binding yields at that moment.
        AppPreferences appPreferences = this.config.get();
        RefreshStateLiveData refreshStateLiveData = this.helper.get();
        AuthRepository authRepository = this.tracker.get();
        LanguageManager languageManager = this.store.get();
        return new TokenRefresher(appPreferences, refreshStateLiveData, authRepository, languageManager);
    }
}
