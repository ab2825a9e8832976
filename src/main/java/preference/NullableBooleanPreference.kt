/*
 * A property delegate for a three-state flag: true, false, or unknown. Unknown means the key is
 * absent, so it reads as defaultValue.
 */
package preference

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.SecureStorage

/** A Boolean that may be unknown: [defaultValue] while nothing is stored; null removes it. */
class NullableBooleanPreference(
    private val secureStorage: SecureStorage,
    private val key: String,
    private val defaultValue: Boolean?
) : ReadWriteProperty<Any?, Boolean?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        val preferences = secureStorage.getPreferences()
        // contains is checked first because getBoolean cannot report absence. A stored key
        // therefore never yields the false fallback.
        return if (preferences.contains(key)) preferences.getBoolean(key, false) else defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        secureStorage.getPreferences().edit {
            // Writing null removes the key, so the next read returns defaultValue, which is null
            // only when defaultValue is null.
            if (value == null) remove(key) else putBoolean(key, value)
        }
    }
}
