/*
 * Functional interface for a boolean toggle callback, so a Kotlin lambda can implement it.
 */
package app.core

fun interface ToggleListener {
    fun onToggled(value: Boolean)
}
