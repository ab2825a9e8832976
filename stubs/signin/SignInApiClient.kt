// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: holds the sign-in
// options; without Play services on the device the sign-in runs in its "no implementation" mode.
package signin

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task

class SignInApiClient(
    context: Context,
    val activity: Activity?,
    val api: Api<GoogleSignInOptions>,
    val apiOptions: GoogleSignInOptions,
    val settings: GoogleApi.Settings
) {
    val applicationContext: Context = context.applicationContext

    // 1 = Play services sign-in, 2 = fallback, 3 = no implementation
    fun signInMode(): Int = 3

    // Nobody is signed in to Google here: signing out completes at once
    fun signOut(): Task<Void?> = Task<Void?>().apply { setResult(null) }
}
