/*
 * Dagger factory that creates a new IdpSignInProvider on every get, from a ServiceContainer and a
 * LanguageManager.
 */
package app.di;

public final class ServiceBinderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ServiceContainer> client;
    public final javax.inject.Provider<LanguageManager> settings;

    /**
     * The providers are raw here, so a binding of the wrong type fails only when get assigns its
     * result.
     */
    public ServiceBinderFactory(javax.inject.Provider client, javax.inject.Provider settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public final Object get() {
        ServiceContainer serviceContainer = this.client.get();
        LanguageManager languageManager = this.settings.get();
        return new IdpSignInProvider(serviceContainer, languageManager);
    }
}
