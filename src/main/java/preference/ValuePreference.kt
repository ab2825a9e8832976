package preference

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.SecureStorage

/** A Boolean flag kept in the secure preferences under [key], [defaultValue] until first written. */
fun ValuePreference(secureStorage: SecureStorage, key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            secureStorage.getPreferences().getBoolean(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            secureStorage.getPreferences().edit { putBoolean(key, value) }
        }
    }

/** A Boolean flag that is unknown (null) until first written; writing null removes it. */
fun ValuePreference(secureStorage: SecureStorage, key: String, defaultValue: Nothing?): ReadWriteProperty<Any?, Boolean?> =
    NullableBooleanPreference(secureStorage, key, defaultValue)
