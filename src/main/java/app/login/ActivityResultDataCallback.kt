/*
 * Maps an activity result code onto the social login screen: 0 delivers the returned URI as a deep
 * link, 1 cancels, 2 reports authorization ready, and any other code fails.
 */
package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultDataCallback(private val fragment: SocialLoginActivity<*, *, *>) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // A code of 0 without an intent or URI counts as a failure.
            0 -> result.data?.data?.let { fragment.onDeepLinkReceived(it) } ?: fragment.onLoginFailure()
            1 -> fragment.onSignInCancelled()
            2 -> fragment.onAuthorizationReady()
            else -> fragment.onLoginFailure()
        }
    }
}
