/*
 * Passes null or empty text. Otherwise the whole text must match a pattern read from the
 * fragment's string resources. The pattern is reread and recompiled on every call.
 */
package app.authorization.registration

import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment
import hu.jalbenex.core.ui.common.CoreEditText

class RegexFieldValidator(val registrationFragment: RegistrationFragment) :
    Function1<CoreEditText, Boolean> {
    override fun invoke(e: CoreEditText): Boolean {
        val text = e.text
        return when {
            text.isNullOrEmpty() -> true
            // An empty pattern resource accepts any input.
            else -> registrationFragment.getString(2132019401).run {
                if (this.isEmpty()) true else text.matches(Regex(this))
            }
        }
    }
}
