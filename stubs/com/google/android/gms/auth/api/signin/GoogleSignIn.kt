// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth), not
// served here. The account comes from the sign-in result intent ("googleSignInAccountIdToken"/"googleSignInAccountEmail"
// extras); without Play services nobody signs in, so the task's result is then null.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task

object GoogleSignIn {
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = data?.getStringExtra("googleSignInAccountIdToken")?.let {
            GoogleSignInAccount(it, data.getStringExtra("googleSignInAccountEmail"))
        }
        return Task<GoogleSignInAccount>().apply { setResult(account) }
    }
}
