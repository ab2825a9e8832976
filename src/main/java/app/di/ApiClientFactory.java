package app.di;

import android.content.Context;

public final class ApiClientFactory implements Rc.e_2 {
    public final lh.a_2<Context> context;
    public final lh.a_2<com.squareup.moshi.p_2> moshi;
    public final lh.a_2<LanguageManager> storage;

    public ApiClientFactory(lh.a_2<com.squareup.moshi.p_2> moshi, lh.a_2<Context> context, lh.a_2<LanguageManager> storage) {
        this.moshi = moshi;
        this.context = context;
        this.storage = storage;
    }

    @Override
    public final Object get() {
        com.squareup.moshi.p_2 moshiInstance = this.moshi.get();
        Context context = this.context.get();
        LanguageManager languageManager = this.storage.get();
        return new ServiceContainer(moshiInstance, context, languageManager);
    }
}
