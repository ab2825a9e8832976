// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions: the options of a
// Google sign-in request (scopes, server client id, account).
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import com.google.android.gms.common.api.Scope

class GoogleSignInOptions(
    val version: Int,
    val scopeList: ArrayList<Scope>,
    val account: Account?,
    val isIdTokenRequested: Boolean,
    val serverAuthCodeRequested: Boolean,
    val forceCodeForRefreshToken: Boolean,
    val serverClientId: String?,
    val hostedDomain: String?,
    val extensions: Map<Int, Any>?,
    val logSessionId: String?
) {
    companion object {
        @JvmField val ID_TOKEN_SCOPE = Scope("openid")
        @JvmField val FULL_SCOPE = Scope("https://www.googleapis.com/auth/plus.login")
        @JvmField val LITE_SCOPE = Scope("https://www.googleapis.com/auth/plus.me")
        @JvmField val ID_SCOPE = Scope("profile")
        @JvmField val EMAIL_SCOPE = Scope("email")

        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(
            3, arrayListOf(LITE_SCOPE), null, false, false, false, null, null, null, null
        )

        @JvmStatic
        fun toExtensionMap(extensions: Map<Int, Any>?): HashMap<Int, Any> = HashMap(extensions ?: emptyMap())
    }
}
