// Stand-in for Facebook SDK's com.facebook.FacebookCallback.
package fbcore

import com.facebook.FacebookException

interface FacebookResultCallback<RESULT> {
    fun onSuccess(loginResult: RESULT)
    fun onCancel()
    fun onError(e: FacebookException)
}
