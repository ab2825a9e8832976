/*
 * Navigation directions to the location permission screen, passing whether the flow is a sign-up,
 * which defaults to false.
 */
package app.login2

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections as Directions

data class ActionLoginFragmentToLocationPermissionFragment(val isSignUp: Boolean = false) : Directions {
    override val actionId: Int = R.id.action_loginFragment_to_locationPermissionFragment
    override val arguments : Bundle
        get() = Bundle().apply {
            // The flag is always written, so the destination reads false rather than a missing key
            // when no value is given.
            putBoolean("isSignUp", this@ActionLoginFragmentToLocationPermissionFragment.isSignUp)
        }
}
