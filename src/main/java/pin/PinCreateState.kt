/*
 * Sealed root of the PIN creation states, so when-checks over them can be exhaustive.
 */
package pin

sealed class PinCreateState
