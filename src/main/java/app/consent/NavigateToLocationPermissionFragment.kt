/*
 * Navigation action to the location permission screen. Its Bundle carries only the isSignUp flag,
 * which is false unless the caller passes true.
 */
package app.consent

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class NavigateToLocationPermissionFragment(val isSignUp: Boolean = false) : NavDirections {

    override val actionId: Int = R.id.navigateToLocationPermissionFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("isSignUp", isSignUp)
            return bundle
        }
}
