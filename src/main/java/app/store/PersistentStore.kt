package app.store

import app.data.AppPreferences

/** The values the app keeps on the device across launches; built by app.di2.PersistentStoreProvider. */
class PersistentStore(val persistentDataSource: AppPreferences)
