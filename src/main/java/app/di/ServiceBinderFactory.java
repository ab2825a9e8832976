package app.di;

public final class ServiceBinderFactory implements Rc.e_2 {
    public final lh.a_2<ServiceContainer> client;
    public final lh.a_2<LanguageManager> settings;

    public ServiceBinderFactory(Rc.e_2 client, lh.a_2 settings) {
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
