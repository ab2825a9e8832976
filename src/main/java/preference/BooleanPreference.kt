/*
 * A property delegate that reads and writes a Boolean in SecureStorage's preferences. It fetches
 * the preferences on every access instead of caching the value, so separate delegates for the same
 * key always agree.
 */
package preference

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.SecureStorage

/** A Boolean kept in the secure preferences under [key], [defaultValue] until first written. */
class BooleanPreference(
    private val secureStorage: SecureStorage,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        secureStorage.getPreferences().getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // edit applies asynchronously by default. The in-memory preferences see the new value at
        // once, so the next getValue already reads it.
        secureStorage.getPreferences().edit { putBoolean(key, value) }
    }
}
