/*
 * Singleton inbox state that the inbox view model starts in.
 */
package inbox

object IdleState : InboxState()
