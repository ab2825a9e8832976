/*
 * A click opens the FAQ link through launch; requireContext throws if the fragment is no longer
 * attached.
 */
package app.login2

import android.view.View
import app.di.launch
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.util.GatewayLinkType

// Opens the frequently asked questions.
class HelpClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        launch(fragment.requireContext(), GatewayLinkType.FAQ)
    }
}
