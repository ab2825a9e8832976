package app.di;

import remoteconfig.RemoteConfig;

public final class ComponentFactory implements Rc.e_2 {
    public final lh.a_2<RemoteConfig> session;
    public final lh.a_2<BooleanStateLiveData> repository;
    public final lh.a_2<MaintenanceCache> cache;

    public ComponentFactory(Rc.e_2 cache, lh.a_2 session, lh.a_2 repository) {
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
