package app.di2

import app.data.PersistentDataSource
import app.store.PersistentStore

class PersistentStoreProvider(
    private val module: PersistentStoreModule,
    private val persistentDataSource: lh.a_2<PersistentDataSource>
) : Rc.e_2<PersistentStore> {

    override fun get(): PersistentStore {
        val dataSource = persistentDataSource.get()
        return PersistentStore(dataSource)
    }
}
