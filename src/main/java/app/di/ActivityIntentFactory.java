package app.di;

import android.content.Context;
import android.content.Intent;

import app.di2.MainIntentProvider;

public final class ActivityIntentFactory implements Rc.e_2 {
    public final lh.a_2<Context> context;
    public final lh.a_2<Intent> intent;

    public ActivityIntentFactory(lh.a_2 provider, MainIntentProvider mainIntentProvider) {
        this.context = provider;
        this.intent = (lh.a_2<Intent>) (lh.a_2) mainIntentProvider;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        Intent intent = this.intent.get();
        return new ShortcutPublisher(context, intent);
    }
}
