/*
 * Sealed root of the PIN states, so a when over them can be exhaustive.
 */
package pin.state

sealed class PinState
