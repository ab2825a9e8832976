package app.di;

import android.content.Context;

import app.data.AppPreferences;

public final class ContextRepositoryFactory implements Rc.e_2 {
    public final lh.a_2<AppPreferences> config;
    public final lh.a_2<Context> context;

    public ContextRepositoryFactory(lh.a_2<AppPreferences> config, lh.a_2<Context> context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object get() {
        AppPreferences appPreferences = this.config.get();
        Context context = this.context.get();
        return new RateTheAppManager(appPreferences, context);
    }
}
