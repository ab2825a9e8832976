package delegates

import app.data.PreferenceAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A preference stored by [adapter] that is never null: [defaultValue] is read while nothing is stored. Writing marks
 * [offline] data valid again and runs [onChanged].
 */
class DefaultValueDelegate<T : Any>(
    adapter: PreferenceAdapter<T>,
    offline: Boolean,
    private val defaultValue: () -> T,
    onChanged: (() -> Unit)?,
) : ReadWriteProperty<Any?, T> {

    private val stored = adapter.delegate(offline, defaultValue, onChanged)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = stored.getValue(thisRef, property) ?: defaultValue()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        stored.setValue(thisRef, property, value)
    }
}
