/*
 * Sealed, so subtypes must share its module and package, which lets a when over it be exhaustive.
 */
package app.ui.listener

sealed class UiState
