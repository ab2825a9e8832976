// Stand-in for Facebook SDK's com.facebook.login.PKCEUtil: PKCE code verifier checks and S256 challenge.
package fblogin

import android.util.Base64
import com.facebook.FacebookException
import java.security.MessageDigest

/**
 * Valid verifiers, 43 to 128 unreserved characters, are SHA-256 hashed and base64url-encoded
 * unpadded.
 */
object CodeVerifierUtil {
    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String?): Boolean =
        codeVerifier != null && codeVerifier.length in 43..128 && Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier)

    @JvmStatic
    fun generateCodeChallenge(codeVerifier: String): String {
        if (!isValidCodeVerifier(codeVerifier)) throw FacebookException("Invalid Code Verifier.")
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
            Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            throw FacebookException(e.message)
        }
    }
}
