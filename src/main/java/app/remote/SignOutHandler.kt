/*
 * Clears a user's session on sign-out, in a fixed order. It first ends the provider session
 * matching the stored token's idp. When Facebook is enabled it then turns off Facebook event and
 * advertiser ID logging. It wipes secure storage and the crypto key, and on builds without is_tme
 * it also retags the marketing contact and deletes the Firebase installation. Finally it logs a
 * sign-out event and resets analytics user data and tier.
 */
package app.remote

import android.content.Context
import app.analytics2.HitBoxTracker
import app.di.CryptographyManagerContract
import app.di.MarketingCloudHelper
import facebook.FacebookManager
import app.login.createGoogleSignInClient
import app.data.AppPreferences
import storage.SecureStorage
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.google.firebase.installations.FirebaseInstallations
import fblogin.FacebookLoginManager
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.IdpType
import hu.jalbenex.core.util.analytics.event.SignOutEvent

class SignOutHandler(
    private val context: Context,
    private val secureStorage: SecureStorage,
    private val persistentDataSource: AppPreferences,
    private val marketingCloudManager: MarketingCloudHelper,
    private val cryptographyManagerHelper: CryptographyManagerContract,
    private val analyticsManager: HitBoxTracker,
    private val facebookManager: FacebookManager
) : SignOut {

    override fun signOut(location: SignOutEvent.Location) {
        // Without a stored token response no provider sign-out runs, but every later step still
        // does.
        val tr = persistentDataSource.tokenResponseOrNull
        if (tr != null) {
            when (tr.idp) {
                // Native, Apple and a null idp take no provider-specific action.
                IdpType.NATIVE, IdpType.APPLE -> Unit
                IdpType.GOOGLE -> {
                    createGoogleSignInClient(context).signOut()
                }
                IdpType.FACEBOOK -> {
                    // Ends the Facebook login session and disallows express login
                    val loginManager = FacebookLoginManager.getInstance()
                    // The access token, authentication token and profile are all cleared, so the
                    // Facebook SDK holds no current session.
                    AccessToken.setCurrentAccessToken(null)
                    AuthenticationToken.setCurrentAuthenticationToken(null)
                    Profile.setCurrentProfile(null)
                    val editor = loginManager.sharedPreferences.edit()
                    editor.putBoolean("express_login_allowed", false)
                    editor.apply()
                }
                null -> Unit
            }
        }
        if (facebookManager.isFacebookEnabled) {
            FacebookSdk.setAutoLogAppEventsEnabled(false)
            FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        }
        secureStorage.clear()
        cryptographyManagerHelper.deleteKey()
        // When the is_tme resource is true, the marketing contact key and the Firebase
        // installation are left as they are.
        if (!context.resources.getBoolean(R.bool.is_tme)) {
            // For a contact key abc the new key is logged-out-abc.
            marketingCloudManager.updateContactKey("logged-out-" + marketingCloudManager.getContactKey())
            FirebaseInstallations.getInstance().delete()
        }
        // The event records where the sign-out was started from.
        val logoutEvent = SignOutEvent(location)
        analyticsManager.logEvent(logoutEvent)
        analyticsManager.setUserProperties(null, persistentDataSource.secureStorage.getUserId())
        analyticsManager.logTier(null)
    }

}
