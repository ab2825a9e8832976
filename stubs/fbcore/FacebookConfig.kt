// Stand-in for Facebook SDK's com.facebook.FacebookSdk: application id and context once the SDK is initialized.
package fbcore

import android.content.Context
import com.facebook.FacebookSdkNotInitializedException

object FacebookConfig {
    private var applicationContext: Context? = null
    private var applicationId: String? = null

    @JvmStatic
    fun sdkInitialize(context: Context, facebookApplicationId: String) {
        applicationContext = context.applicationContext
        applicationId = facebookApplicationId
    }

    @JvmStatic
    fun getApplicationContext(): Context =
        applicationContext ?: throw FacebookSdkNotInitializedException("The SDK has not been initialized")

    @JvmStatic
    fun getApplicationId(): String =
        applicationId ?: throw FacebookSdkNotInitializedException("The SDK has not been initialized")
}
