/*
 * Holds the start page argument for the authorization screen and rebuilds it from a navigation
 * Bundle, using the default page when the key is absent.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.authorization.AuthorizationStartPage

data class AuthorizationFragmentArgs(
    val startPage: AuthorizationStartPage = AuthorizationStartPage.DEFAULT
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthorizationFragmentArgs {
            // The loader is set before any read so that the stored value can be unmarshalled.
            bundle.classLoader = AuthorizationFragmentArgs::class.java.classLoader
            val __startPage : AuthorizationStartPage
            if (bundle.containsKey("startPage")) {
                // Only Parcelable or Serializable types can be read back; any other type throws.
                if (Parcelable::class.java.isAssignableFrom(AuthorizationStartPage::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(AuthorizationStartPage::class.java)) {
                    // A key that is present with a null value is rejected, not replaced by the
                    // default.
                    __startPage = bundle.get("startPage") as AuthorizationStartPage?
                        ?: throw IllegalArgumentException("Argument \"startPage\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthorizationStartPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __startPage = AuthorizationStartPage.DEFAULT
            }
            return AuthorizationFragmentArgs(__startPage)
        }
    }
}
