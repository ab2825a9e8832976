package app.profile.edit

/**
 * Declares a single shared ProfileEditViewState instance that carries no data.
 */
object EmptyConsentHolder : ProfileEditViewState()
