// Stand-in for Facebook SDK's com.facebook.AuthenticationToken: the current OpenID token.
package fbcore

object AuthToken {
    private var current: String? = null

    @JvmStatic
    fun setCurrentAuthenticationToken(token: String?) {
        current = token
    }

    @JvmStatic
    fun getCurrentAuthenticationToken(): String? = current
}
