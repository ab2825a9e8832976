/*
 * Supplies a fresh RefreshStateLiveData on every get call, so no two consumers share one; get does
 * not consult the stored ApiModule.
 */
package app.di2;

import app.di.RefreshStateLiveData;
import dagger.internal.Factory;

public final class ApiServiceProvider implements Factory {
    public final ApiModule module;

    public ApiServiceProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        RefreshStateLiveData refreshStateLiveData = new RefreshStateLiveData();
        return refreshStateLiveData;
    }
}
