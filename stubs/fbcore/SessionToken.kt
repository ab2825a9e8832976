// Stand-in for Facebook SDK's com.facebook.AccessToken: whether a current, unexpired access token exists.
package fbcore

object SessionToken {
    @JvmStatic
    fun isCurrentAccessTokenActive(): Boolean = TokenManager.getInstance().currentAccessToken != null
}
