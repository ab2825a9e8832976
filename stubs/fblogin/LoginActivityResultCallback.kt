// Stand-in for Facebook SDK's LoginManager.registerCallback result callback: hands the login activity's result to
// the app's callback.
package fblogin

import android.app.Activity
import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import fbcore.FacebookResultCallback

class LoginActivityResultCallback(
    private val loginManager: FacebookLoginManager,
    private val callback: FacebookResultCallback<FacebookLoginResult>
) : CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean =
        loginManager.onActivityResult(resultCode, data, callback)
}
