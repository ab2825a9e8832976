package preference

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.SecureStorage

/**
 * A Long kept in the secure preferences under [key]: [defaultValue] while nothing is stored
 * (or when the stored value is not a Long); null removes it. [commit] writes synchronously.
 */
class LongPreference(
    private val secureStorage: SecureStorage,
    private val key: String,
    private val defaultValue: Long? = null,
    private val commit: Boolean = false
) : ReadWriteProperty<Any?, Long?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        val preferences = secureStorage.getPreferences()
        if (!preferences.contains(key)) return defaultValue
        return try {
            preferences.getLong(key, 0L)
        } catch (e: ClassCastException) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        secureStorage.getPreferences().edit(commit = commit) {
            if (value == null) remove(key) else putLong(key, value)
        }
    }
}
