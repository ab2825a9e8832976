/*
 * Turns a finished Google or Facebook sign-in into an IdpSignUpInDto. The DTO carries the
 * provider, the current uppercase two-letter language code and the provider token, with its last
 * two fields null. Each method returns null when no token is available.
 */
package app.di

import android.content.Intent
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import hu.jalbenex.core.data.network.model.auth.Idp
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto

class IdpSignInProvider(
    val idpHelper: ServiceContainer,
    private val languageManager: LanguageManager
) {

    /**
     * A null intent, or an account without an ID token, gives null.
     */
    fun googleSignIn(intent: Intent?): IdpSignUpInDto? {
        return intent?.let {
            GoogleSignIn.getSignedInAccountFromIntent(it)
                .result
                ?.idToken
                ?.let {
                    IdpSignUpInDto(
                        Idp.GOOGLE,
                        languageManager.getLanguageCode(),
                        it,
                        null,
                        null
                    )
                }
        }
    }

    /**
     * Returns null when the Facebook SDK holds no current token.
     */
    fun facebookSignIn(): IdpSignUpInDto? {
        return AccessToken.getCurrentAccessToken()
            ?.token
            ?.let {
                IdpSignUpInDto(
                    Idp.FACEBOOK,
                    languageManager.getLanguageCode(),
                    it,
                    null,
                    null
                )
            }
    }
}
