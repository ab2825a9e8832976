package app.remote

import android.content.Context
import app.analytics2.HitBoxTracker
import app.di.CryptographyManagerContract
import app.di.MarketingCloudHelper
import app.facebook.FacebookManager
import app.login.createGoogleSignInClient
import app.data.AppPreferences
import storage.SecureStorage
import com.google.firebase.installations.FirebaseInstallations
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
        val tr = persistentDataSource.getTokenResponse()
        if (tr != null) {
            when (tr.idp) {
                IdpType.NATIVE, IdpType.APPLE -> Unit
                IdpType.GOOGLE -> {
                    createGoogleSignInClient(context).d()!!
                }
                IdpType.FACEBOOK -> {
                    // Ends the Facebook login session and disallows express login
                    val loginManager = W7.B_2.f.a()
                    x7.g_2.f.a().c(null, true)
                    x7.h_2.b_2.a(null)
                    x7.D_2.d.a().a(null, true)
                    val editor = loginManager.c.edit()
                    editor.putBoolean("express_login_allowed", false)
                    editor.apply()
                }
                null -> Unit
            }
        }
        if (facebookManager.isFacebookEnabled) {
            x7.u_2.l(false)
            x7.u_2.k(false)
        }
        secureStorage.clear()
        cryptographyManagerHelper.deleteKey()
        if (!context.resources.getBoolean(R.bool.is_tme)) {
            marketingCloudManager.updateContactKey("logged-out-" + marketingCloudManager.getContactKey())
            val installations = Ca.e_2.c().b(kb.g_2::class.java) as FirebaseInstallations
            i9.m_2.c(installations.h, kb.f_2(installations))
                .e(InstallationsDeletedCallback(installations))
        }
        val logoutEvent = SignOutEvent(location)
        analyticsManager.logEvent(logoutEvent)
        analyticsManager.setUserProperties(null, persistentDataSource.secureStorage.getUserId())
        analyticsManager.logTier(null)
    }

}
