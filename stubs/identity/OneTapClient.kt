// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.SignInClient (One Tap): runs each
// call's runner at once on this device.
package identity

import android.content.Context
import apimanager.ApiCall
import identityrequest.SignInClientOptions

class OneTapClient(val context: Context, val options: SignInClientOptions) {
    fun execute(type: Int, call: ApiCall) {
        call.runner?.run()
    }
}
