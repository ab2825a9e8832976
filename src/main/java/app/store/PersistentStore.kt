package app.store

import app.data.AppPreferences

/** The app's persistent store, kept in the preferences of [persistentDataSource]. */
class PersistentStore(val persistentDataSource: AppPreferences)
