/*
 * Turns a Google sign-in activity result into a call on the social login screen, using the status
 * code parsed from the returned intent. Success passes the intent on, cancellation reports a
 * cancel, and anything else fails.
 */
package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.CommonStatusCodes

class SignInResultCallback(private val fragment: SocialLoginActivity<*, *, *>) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val account = result.data

        if (account != null) {
            // An unparsable result or a missing status gives a null code, which falls to failure.
            val code = Auth.GoogleSignInApi.getSignInResultFromIntent(account)?.status?.statusCode
            when (code) {
                CommonStatusCodes.SUCCESS -> fragment.onSignInResult(account)
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> fragment.onSignInCancelled()
                else -> fragment.onLoginFailure()
            }
        } else fragment.onLoginFailure()
    }
}
