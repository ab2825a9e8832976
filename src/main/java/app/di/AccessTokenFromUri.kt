/*
 * Pulls an access token out of a URI when invoked, as a function object returning a nullable
 * String. A query parameter "x" holding URL-safe Base64 JSON is decoded into a registration DTO
 * through the adapter of idpSignInProvider's helper, and that DTO's access token is returned.
 */
package app.di

import android.net.Uri
import android.util.Base64
import hu.jalbenex.core.data.network.model.auth.IdpRegisterUserDto
import java.nio.charset.Charset
import timber.log.Timber

class AccessTokenFromUri(
    private val uri: Uri?,
    private val idpSignInProvider: IdpSignInProvider
) : () -> String? {

    override fun invoke(): String? {
        if (uri == null) {
            return null
        }
        val idpHelper = idpSignInProvider.idpHelper
        // An "e" parameter, a missing "x", or any decode or parse failure gives null.
        val dto: IdpRegisterUserDto? = if (uri.getQueryParameter("e") == null) {
            val encoded = uri.getQueryParameter("x")
            if (encoded != null) {
                try {
                    val bytes = Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP)
                    val json = String(bytes, Charset.forName("UTF-8"))
                    idpHelper.registerUserAdapter.fromJson(json)
                } catch (e: Throwable) {
                    Timber.w("Unable to decode JSON: ${e.message}")
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        return dto?.accessToken
    }
}
