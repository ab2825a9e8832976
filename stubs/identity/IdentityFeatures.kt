// Stand-in for Google Play services' com.google.android.gms.auth.api.identity zba features (feature names).
package identity

object IdentityFeatures {
    const val SIGN_OUT = "auth_api_credentials_sign_out"
}
