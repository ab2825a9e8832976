/*
 * Returns the CoreApplication stored in the ContextModule as is, the same object on every call, so
 * every consumer shares that one application.
 */
package app.di2;

import app.core.CoreApplication;
import dagger.internal.Factory;

public final class StorageProvider implements Factory {
    public final ContextModule holder;

    public StorageProvider(ContextModule holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        CoreApplication coreApplication = this.holder.application;
        if (coreApplication != null) {
            return coreApplication;
        }
        // Null is rejected with a NullPointerException rather than handed to callers that expect a
        // non-null application.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
