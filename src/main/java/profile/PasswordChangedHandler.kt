/*
 * Ignores the string key and, when the bundle's KEY_CHANGE_PASSWORD_RESULT is 0, logs
 * password_changed and shows a localized success toast; a missing key also reads as 0, and any
 * other value does nothing.
 */
package profile

import android.os.Bundle
import app.ext.getLocalizedString
import app.ui.binding.ProfileFragmentBinding
import hu.jalbenex.core.ui.profile.ProfileFragment

class PasswordChangedHandler(val fragment: ProfileFragment) : (String, Bundle) -> Unit {
    override fun invoke(unused: String, bundle: Bundle): Unit {
        if (bundle.getInt("KEY_CHANGE_PASSWORD_RESULT") == 0) {
            fragment.analyticsManager.sendEvent("password_changed", null)
            val binding = fragment.binding!! as ProfileFragmentBinding
            val message = fragment.getLocalizedString(2132019244, false)
            binding.successToast.showText(message, null, null)
        }
    }
}
