/*
 * Declares a single shared ProfileEditViewState instance that carries no data.
 */
package app.profile.edit

object EmptyAddressHolder : ProfileEditViewState()
