package app.login2

import androidx.fragment.app.D_2
import app.ui.binding.CheckableListBinding
import bundle.BundleBuilder
import hu.jalbenex.core.ui.authorization.login.AutoLoginFragment
import navhost.NavControllerProvider

class AutoLoginResultListener(private val fragment: AutoLoginFragment) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        D_2.c(
            BundleBuilder.bundleOf(
                "KEY_AUTO_LOGIN_CREDENTIALS_EMAIL" to p1,
                "KEY_AUTO_LOGIN_CREDENTIALS_PASSWORD" to p2,
                "KEY_AUTO_LOGIN_CREDENTIALS_ONLY_PREFILL" to (fragment.binding as CheckableListBinding).enableCheckBox.isChecked
            ),
            fragment,
            "KEY_AUTO_LOGIN_CREDENTIALS_REQUEST"
        )
        NavControllerProvider.findNavController(fragment).popBackStack()
    }
}
