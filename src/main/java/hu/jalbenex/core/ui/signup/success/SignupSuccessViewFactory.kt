/*
 * Supplies the binding factory for SignupSuccessFragment by wrapping the inflated view in a
 * SignupSuccessBinding.
 */
package hu.jalbenex.core.ui.signup.success

import android.view.View
import signup.SignupSuccessBinding

class SignupSuccessViewFactory : (View) -> SignupSuccessBinding {
    override fun invoke(view: View): SignupSuccessBinding {
        return SignupSuccessBinding(view)
    }

    companion object {
        /**
         * A single shared instance, passed to the base fragment constructor.
         */
        val FACTORY = SignupSuccessViewFactory()
    }
}
