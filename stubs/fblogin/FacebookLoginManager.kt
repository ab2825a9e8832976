// Stand-in for Facebook SDK's com.facebook.login.LoginManager: login settings and the result of FacebookActivity.
package fblogin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginTargetApp
import com.facebook.FacebookSdk
import fbcore.FacebookResultCallback
import timber.log.Timber

class FacebookLoginManager private constructor() {
    val loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
    val defaultAudience = DefaultAudience.FRIENDS
    val authType = "rerequest"
    val loginTargetApp: LoginTargetApp? = LoginTargetApp.FACEBOOK

    val sharedPreferences: SharedPreferences
        get() = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.loginManager", 0)

    fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookResultCallback<FacebookLoginResult>?): Boolean {
        when (resultCode) {
            Activity.RESULT_OK -> callback?.onSuccess(
                FacebookLoginResult(data?.getStringExtra("access_token"), emptySet())
            )
            Activity.RESULT_CANCELED -> callback?.onCancel()
            else -> callback?.onError(FacebookException("Unexpected call to LoginManager.onActivityResult"))
        }
        return true
    }

    class ActivityStarter(private val activity: FragmentActivity, private val callbackManager: CallbackManagerImpl) {
        val resultRegistryOwner: Any
            get() = activity

        fun startActivityForResult(intent: Intent) {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
        }
    }

    object LoggerHolder {
        private var logger: LoginEventLogger? = null

        @JvmStatic
        fun getLogger(activity: Activity): LoginEventLogger? =
            logger ?: LoginEventLogger(null).also { logger = it }
    }

    companion object {
        private val instance = FacebookLoginManager()
        private val OTHER_PUBLISH_PERMISSIONS = setOf("ads_management", "create_event", "rsvp_event")

        @JvmStatic
        fun getInstance(): FacebookLoginManager = instance

        @JvmStatic
        fun isPublishPermission(permission: String?): Boolean =
            permission != null &&
                (permission.startsWith("publish") || permission.startsWith("manage") || OTHER_PUBLISH_PERMISSIONS.contains(permission))

        @JvmStatic
        fun logCompleteLogin(
            activity: Activity?,
            code: LoginClient.Result.Code,
            loggingExtras: Map<String, String>?,
            exception: Exception?,
            wasLoginActivityTried: Boolean,
            request: LoginClient.Request?
        ) {
            Timber.tag("LoginManager").w(exception, "Login completed: %s", code)
        }
    }
}
