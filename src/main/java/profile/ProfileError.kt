package profile

/**
 * Singleton ProfileState case that carries no error details with it.
 */
object ProfileError :
    ProfileState()
