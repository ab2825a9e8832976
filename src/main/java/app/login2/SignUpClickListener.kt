package app.login2

import android.view.View
import hu.jalbenex.core.ui.authorization.login.LoginFragment

// Goes to the registration, as the "no account yet" link does.
class SignUpClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LoginNavigationLambda(fragment, 0).invoke(null)
    }
}
