/*
 * Single-method listener, usable as a lambda, for change notifications.
 */
package app.main

fun interface MainListener {
    fun onChange()
}
