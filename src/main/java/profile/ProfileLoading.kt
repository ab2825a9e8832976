package profile

/**
 * Singleton ProfileState case with no payload; every use shares one instance.
 */
object ProfileLoading :
    ProfileState()
