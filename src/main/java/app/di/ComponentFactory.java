/*
 * Dagger factory that builds a new MaintenanceConfigManager on every get, from a RemoteConfig, a
 * BooleanStateLiveData and a MaintenanceCache.
 */
package app.di;

import config.RemoteConfig;

public final class ComponentFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<RemoteConfig> session;
    public final javax.inject.Provider<BooleanStateLiveData> repository;
    public final javax.inject.Provider<MaintenanceCache> cache;

    /**
     * The constructor takes the cache provider first, then session and repository, while get
     * passes RemoteConfig, BooleanStateLiveData, MaintenanceCache; callers must keep to this
     * parameter order.
     */
    public ComponentFactory(javax.inject.Provider cache, javax.inject.Provider session, javax.inject.Provider repository) {
        this.session = session;
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public final Object get() {
        RemoteConfig remoteConfig = this.session.get();
        BooleanStateLiveData booleanStateLiveData = this.repository.get();
        MaintenanceCache maintenanceCache = this.cache.get();
        return new MaintenanceConfigManager(remoteConfig, booleanStateLiveData, maintenanceCache);
    }
}
