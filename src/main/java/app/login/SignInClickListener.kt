package app.login

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.nav.NavigationActions
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.authorization.AuthorizationFragment

// Opens the e-mail login of a member who already has an account.
class SignInClickListener(private val fragment: AuthorizationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavigationActions.navigate(R.id.multipointEmailLoginFragment, fragment.findNavController(), null)
    }
}
