package app.di;

import android.content.Context;
import android.content.Intent;

import app.data.AppPreferences;
import lifecycle.data.LiveDataOwner;

public final class IntentHandlerFactory implements Rc.e_2 {
    public final lh.a_2<Context> context;
    public final lh.a_2<AppPreferences> config;
    public final lh.a_2<Intent> intent;
    public final lh.a_2<LiveDataOwner> resolver;

    public IntentHandlerFactory(lh.a_2 context, lh.a_2 config, Rc.e_2 resolver, lh.a_2 intent) {
        this.context = context;
        this.config = config;
        this.resolver = resolver;
        this.intent = intent;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        AppPreferences appPreferences = this.config.get();
        LiveDataOwner liveDataOwner = this.resolver.get();
        Intent intent = this.intent.get();
        return new MarketingCloudHelper(context, appPreferences, liveDataOwner, intent);
    }
}
