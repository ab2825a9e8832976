/*
 * Null or empty text passes. Otherwise the length must be 4 to 20 inclusive, so 3 characters fail
 * and 20 pass.
 */
package app.authorization.registration

import hu.jalbenex.core.ui.common.CoreEditText

class LengthFieldValidator : Function1<CoreEditText, Boolean> {
    override fun invoke(e: CoreEditText): Boolean {
        return when {
            e.text.isNullOrEmpty() -> true
            else -> e.text!!.length in 4..20
        }
    }
}
