/*
 * Sealed root of the screen states, such as IdleState and LoadingState.
 */
package taldelio

sealed class TaldeLioState
