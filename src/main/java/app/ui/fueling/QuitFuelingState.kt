/*
 * Sealed root of the quit-fueling states, of which QuitFuelingIdle is one.
 */
package app.ui.fueling

sealed class QuitFuelingState
