/*
 * Singleton starting state of the detail view model, before any transaction is loaded.
 */
package evvalio

object InitialState : EvvaLioState()
