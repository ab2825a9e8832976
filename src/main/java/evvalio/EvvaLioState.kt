/*
 * Base for the detail-screen states shown here: InitialState, EvvaLioReadyState and FailedState.
 */
package evvalio

sealed class EvvaLioState
