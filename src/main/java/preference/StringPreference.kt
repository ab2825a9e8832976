/*
 * A property delegate for a String in SecureStorage's preferences. Reads go straight to getString,
 * and writes store or remove the key.
 */
package preference

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.SecureStorage

/** A String kept in the secure preferences under [key]; null removes it. */
class StringPreference(
    private val secureStorage: SecureStorage,
    private val key: String,
    private val defaultValue: String? = null
) : ReadWriteProperty<Any?, String?> {

    /**
     * An absent key yields defaultValue. For example, with defaultValue "x", reading after setting
     * null returns "x", not null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        secureStorage.getPreferences().getString(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        secureStorage.getPreferences().edit {
            // A null value is not stored; it deletes the key, which is what lets reads fall back
            // to defaultValue.
            if (value == null) remove(key) else putString(key, value)
        }
    }
}
