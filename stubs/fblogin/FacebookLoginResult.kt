// Stand-in for Facebook SDK's com.facebook.login.LoginResult: the granted permissions.
package fblogin

class FacebookLoginResult(val accessToken: String?, val recentlyGrantedPermissions: Set<String>)
