/*
 * Fragment result listener that ignores the request key and bundle and shows the
 * location-permission restart toast on the login screen.
 */
package app.login2

import hu.jalbenex.core.R
import android.os.Bundle
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment

class LoginErrorListener(private val fragment: LoginFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        (fragment.binding as FragmentLoginBinding).toast.show(R.string.toast_location_permission_restart, null, null)
    }
}
