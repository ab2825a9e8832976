package profile

/**
 * Singleton ProfileState case with no data attached to it.
 */
object ProfileEmpty :
    ProfileState()
