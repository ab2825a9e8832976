/*
 * Singleton inbox state for a load in progress, with no data.
 */
package inbox

object LoadingState : InboxState()
