/*
 * Wraps the AppPreferences obtained from its provider in a new PersistentStore each time get() is
 * called. The module is only stored.
 */
package app.di2

import app.data.AppPreferences
import app.store.PersistentStore

class PersistentStoreProvider(
    private val module: PersistentStoreModule,
    private val persistentDataSource: javax.inject.Provider<AppPreferences>
) : dagger.internal.Factory<PersistentStore> {

    override fun get(): PersistentStore {
        val dataSource = persistentDataSource.get()
        return PersistentStore(dataSource)
    }
}
