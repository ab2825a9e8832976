// Stand-in for Google Play services' com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API.
package authapi

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Api

object SignInApis {
    @JvmField
    val GOOGLE_SIGN_IN_API: Api<GoogleSignInOptions> = Api("Auth.GOOGLE_SIGN_IN_API")
}
