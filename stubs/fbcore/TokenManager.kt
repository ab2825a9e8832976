// Stand-in for Facebook SDK's com.facebook.AccessTokenManager: holds the current access token.
package fbcore

class TokenManager private constructor() {
    var currentAccessToken: String? = null
        private set

    fun setCurrentAccessToken(token: String?, saveToCache: Boolean) {
        currentAccessToken = token
    }

    companion object {
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance(): TokenManager = instance
    }
}
