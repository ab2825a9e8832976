/*
 * Base for the inbox states: idle, loading, error and message list.
 */
package inbox

sealed class InboxState
