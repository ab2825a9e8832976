/*
 * A UI state without properties; as an object, only one instance exists.
 */
package app.ui.listener

object EmptyState : UiState()
