// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi: reads the result a
// sign-in activity returned ("googleSignInStatus" extra; without Play services nobody signs in, so it fails).
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.common.api.Status

class GoogleSignInApi {
    fun getSignInResultFromIntent(data: Intent): GoogleSignInResult? =
        GoogleSignInResult(Status(data.getIntExtra("googleSignInStatus", GoogleSignInStatusCodes.SIGN_IN_FAILED)))
}
