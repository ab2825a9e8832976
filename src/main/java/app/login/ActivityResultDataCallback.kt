package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultDataCallback(private val fragment: SocialLoginActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            0 -> fragment.onDeepLinkReceived(result.data?.data)
            1 -> fragment.onSocialLoginSuccessful()
            2 -> fragment.onAuthorizationReady()
            else -> fragment.onLoginFailure()
        }
    }
}
