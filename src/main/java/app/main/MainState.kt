/*
 * Sealed base for main screen states, with InitState as one subclass.
 */
package app.main

sealed class MainState
