/*
 * Single-method callback, usable as a lambda, signalling completion.
 */
package app.main

fun interface MainCallback {
    fun onComplete()
}
