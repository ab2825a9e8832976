package app.util

import android.util.Patterns

/** Checks of what the customer typed. */
object TextValidator {

    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
}
