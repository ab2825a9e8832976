// Stand-in for Google Play services' com.google.android.gms.auth.api.Auth: entry point of the sign-in API.
package com.google.android.gms.auth.api

import com.google.android.gms.auth.api.signin.GoogleSignInApi

object Auth {
    @JvmField
    val GoogleSignInApi = GoogleSignInApi()
}
