/*
 * Acts as a view callback that writes the error code message into the error screen's message text
 * view.
 */
package app.error

import android.view.View
import android.widget.TextView
import app.ext.getFormattedString
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.errorhandling.ErrorFragment

/**
 * @property errorCode string representing an error code
 */
class ErrorMessageBinder(
    val fragment: ErrorFragment,
    val errorCode: String
) : (View) -> Unit {

    override fun invoke(view: View) {
        val errorMessage = view.findViewById<TextView>(R.id.tv_error_message)
        // The safe call skips the update when the view has no such text view, and the support ID
        // goes on a second line.
        errorMessage?.text =
            fragment.getFormattedString(R.string.bikerteli_error_need_the_following, errorCode) +
                "\n${fragment.errorHandler.secureStorage.readSupportId()}"
    }
}
