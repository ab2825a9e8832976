/*
 * Supplies a new SyncService on each get call, built with no arguments; the ServiceModule passed
 * to the constructor is kept but get does not read it.
 */
package app.di2;

import app.component.ServiceModule;
import app.di.SyncService;
import dagger.internal.Factory;

public final class SyncServiceProvider implements Factory {
    public final ServiceModule component;

    public SyncServiceProvider(ServiceModule component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        SyncService syncService = new SyncService();
        return syncService;
    }
}
