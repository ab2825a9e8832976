package profile

/**
 * Sealed base of ProfileEmpty, ProfileError, ProfileLoading and ProfileReady, so a when over them
 * can be exhaustive.
 */
sealed class ProfileState
