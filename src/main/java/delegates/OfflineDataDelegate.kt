package delegates

import app.data.PreferenceAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Offline data kept in the preferences: the stored [value] and whether it is still [isValid] (not invalidated). */
class OfflineData<T : Any>(val value: T, val isValid: Boolean) {

    /** A cached answer made from this data is fresh as long as the data is valid. */
    val cached: Boolean
        get() = isValid
}

/** Reads the offline data stored by [adapter]: null when nothing is stored, else the value with its validity. */
class OfflineDataDelegate<T : Any>(private val adapter: PreferenceAdapter<T>) : ReadOnlyProperty<Any?, OfflineData<T>?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): OfflineData<T>? =
        adapter.read()?.let { OfflineData(it, adapter.isValid()) }
}
