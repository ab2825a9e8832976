// Stand-in for Facebook SDK's LoginManager static result callback (no app callback).
package fblogin

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

class StaticLoginResultCallback(private val loginManager: FacebookLoginManager) : CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean =
        loginManager.onActivityResult(resultCode, data, null)
}
