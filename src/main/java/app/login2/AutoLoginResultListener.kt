/*
 * Hands an email and password back to the screen that requested them through the fragment result
 * API, then closes the auto-login screen.
 */
package app.login2

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.CheckableListBinding
import hu.jalbenex.core.ui.authorization.login.AutoLoginFragment
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider

class AutoLoginResultListener(private val fragment: AutoLoginFragment) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        // The checkbox state is read at call time and sent under the only-prefill key alongside
        // the credentials.
        fragment.setFragmentResult(
            "KEY_AUTO_LOGIN_CREDENTIALS_REQUEST",
            bundleOf(
                "KEY_AUTO_LOGIN_CREDENTIALS_EMAIL" to p1,
                "KEY_AUTO_LOGIN_CREDENTIALS_PASSWORD" to p2,
                "KEY_AUTO_LOGIN_CREDENTIALS_ONLY_PREFILL" to (fragment.binding as CheckableListBinding).enableCheckBox.isChecked
            )
        )
        // The result is set before popping, so it is already queued for the listener when this
        // screen leaves the back stack.
        NavControllerProvider.findNavController(fragment).popBackStack()
    }
}
