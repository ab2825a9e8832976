// Stand-in for Facebook SDK's com.facebook.ProfileManager: holds the current profile.
package fbcore

class ProfileManager private constructor() {
    var currentProfile: Any? = null
        private set

    fun setCurrentProfile(profile: Any?, writeToCache: Boolean) {
        currentProfile = profile
    }

    companion object {
        private val instance = ProfileManager()

        @JvmStatic
        fun getInstance(): ProfileManager = instance
    }
}
