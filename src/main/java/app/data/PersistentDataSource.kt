package app.data

/** The app's persistent store is [AppPreferences]; callers name it by its role. */
typealias PersistentDataSource = AppPreferences
