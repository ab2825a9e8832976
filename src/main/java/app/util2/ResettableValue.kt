/*
 * Holds a string that can be read directly or as a delegated property until clear drops it; any
 * read after clearing, or a second clear, throws ValueNotSetException.
 */
package app.util2

import kotlin.reflect.KProperty

class ResettableValue(value: String) {
    private var value: String? = value

    private fun requireValue(): String =
        value ?: throw ValueNotSetException()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        requireValue()

    fun get(): String =
        requireValue()

    fun clear() {
        if (value == null) throw ValueNotSetException()
        value = null
    }
}
