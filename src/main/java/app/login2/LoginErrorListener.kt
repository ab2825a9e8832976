package app.login2

import android.os.Bundle
import app.ui.binding.LoginBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment

class LoginErrorListener(private val fragment: LoginFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        (fragment.binding as LoginBinding).coreToast.show(R.string.toast_location_permission_restart, null, null)
    }
}
