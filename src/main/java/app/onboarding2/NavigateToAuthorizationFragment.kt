/*
 * Navigation directions to the authorization destination, carrying the start page as the bundle
 * argument "startPage"; startPage defaults to DEFAULT.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.authorization.AuthorizationStartPage
import java.io.Serializable

data class NavigateToAuthorizationFragment(val startPage: AuthorizationStartPage = AuthorizationStartPage.DEFAULT) : NavDirections {
    override val actionId = R.id.NavigateToAuthorization

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is checked at runtime. A Parcelable type is stored with putParcelable,
            // otherwise a Serializable type is stored with putSerializable.
            if (Parcelable::class.java.isAssignableFrom(AuthorizationStartPage::class.java)) {
                result.putParcelable("startPage", this.startPage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthorizationStartPage::class.java)) {
                result.putSerializable("startPage", this.startPage)
            }
            // If the type is neither Parcelable nor Serializable, the bundle is returned empty.
            return result
        }
}
