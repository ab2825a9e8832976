/*
 * Root type for the edit-subscription screen states the view model sets.
 */
package app.subscription

sealed class EditSubscriptionUiState
