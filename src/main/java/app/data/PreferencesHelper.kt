package app.data

import storage.SecureStorage

/** Groups the app's preferences with the secure storage they are kept in. */
class PreferencesHelper(val persistentDataSource: AppPreferences, val secureStorage: SecureStorage)
