/*
 * Keeps two boolean flags and one string identifier as properties delegated to preference objects
 * over the secure storage, so every read and write of them goes through the delegate under its
 * fixed key.
 */
package app.data

import preference.BooleanPreference
import preference.StringPreference
import storage.SecureStorage

class TierometerPreferences(private val persistentDataSource: AppPreferences, secureStorage: SecureStorage) {

    var showTemporaryTierometerInfo by BooleanPreference(secureStorage, "KEY_SHOW_TEMPORARY_TIEROMETER_INFO", false)

    var tierometerInfoButtonShouldPulsate by BooleanPreference(secureStorage, "KEY_TIEROMETER_INFO_BUTTON_SHOULD_PULSATE", false)

    var _lastTmpTierometerDataId by StringPreference(secureStorage, "KEY_LOYALTY_LAST_TMP_TIEROMETER_DATA_ID")
}
