// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.internal.zbm (sign-in intents): the
// intent starts the sign-in hub activity, which a device without Play services doesn't have.
package signinintent

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import timber.log.Timber

object SignInIntentFactory {
    object logger {
        fun debug(message: String) {
            Timber.tag("GoogleSignInCommon").d(message)
        }
    }

    @JvmStatic
    fun createIntent(context: Context, options: GoogleSignInOptions): Intent =
        Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .setPackage(context.packageName)
            .putExtra("serverClientId", options.serverClientId)
}
