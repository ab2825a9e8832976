package preference

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.SecureStorage

/**
 * An Int kept in the secure preferences under [key]: [defaultValue] while nothing is stored,
 * null when the stored value is not an Int (e.g. a Long written later under the same key).
 */
class IntPreference(
    private val secureStorage: SecureStorage,
    private val key: String,
    private val defaultValue: Int? = null
) : ReadWriteProperty<Any?, Int?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int? {
        val preferences = secureStorage.getPreferences()
        if (!preferences.contains(key)) return defaultValue
        return try {
            preferences.getInt(key, 0)
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
        secureStorage.getPreferences().edit {
            if (value == null) remove(key) else putInt(key, value)
        }
    }
}
