package app.di;

import android.content.Context;

import storage.SecureStorage;

public final class StorageFactory implements Rc.e_2 {
    public final lh.a_2<Context> context;
    public final lh.a_2<SecureStorage> helper;

    public StorageFactory(lh.a_2<Context> context, lh.a_2<SecureStorage> helper) {
        this.context = context;
        this.helper = helper;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        SecureStorage secureStorage = this.helper.get();
        return new LanguageManager(context, secureStorage);
    }
}
