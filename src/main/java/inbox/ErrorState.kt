/*
 * Singleton inbox state signalling an error, with no attached data.
 */
package inbox

object ErrorState : InboxState()
