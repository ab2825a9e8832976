// Stand-in for Facebook SDK's com.facebook.login.LoginManager: login settings, the start of FacebookActivity and its result.
package fblogin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginTargetApp
import com.facebook.FacebookSdk
import fbcore.FacebookResultCallback
import timber.log.Timber

/**
 * Settings are fixed values here, unlike the SDK's LoginManager, whose setters change them; a
 * result is read from plain access_token and user_id extras rather than the SDK's LoginClient
 * result, success always reports no granted permissions, logCompleteLogin only writes a Timber
 * warning rather than using the SDK's login logger, and LoggerHolder keeps one logger whatever
 * activity is passed.
 */
class FacebookLoginManager private constructor() {
    val loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
    val defaultAudience = DefaultAudience.FRIENDS
    val authType = "rerequest"
    val loginTargetApp: LoginTargetApp? = LoginTargetApp.FACEBOOK

    val sharedPreferences: SharedPreferences
        get() = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.loginManager", 0)

    fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookResultCallback<FacebookLoginResult>?): Boolean {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The token FacebookActivity signed in with becomes the current one, as the SDK's login does
                val token = data?.getStringExtra("access_token")
                if (token != null) {
                    AccessToken.setCurrentAccessToken(
                        AccessToken(token, FacebookSdk.getApplicationId(), data.getStringExtra("user_id")!!, null, null, null, null, null, null, null)
                    )
                }
                callback?.onSuccess(FacebookLoginResult(token, emptySet()))
            }
            Activity.RESULT_CANCELED -> callback?.onCancel()
            else -> callback?.onError(FacebookException("Unexpected call to LoginManager.onActivityResult"))
        }
        return true
    }

    class ActivityStarter(private val activity: FragmentActivity, private val callbackManager: CallbackManagerImpl) {
        val resultRegistryOwner: Any
            get() = activity

        // Through the activity's result registry, whose answer goes to the callback manager
        fun startActivityForResult(intent: Intent) {
            val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register("facebook-login", ActivityResultContracts.StartActivityForResult()) {
                callbackManager.onActivityResult(requestCode, it.resultCode, it.data)
                launcher?.unregister()
            }
            launcher.launch(intent)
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
