package app.pin

import androidx.annotation.StringRes

/**
 * EnterPin is a state that represents the user entering a PIN.
 * It is used to handle the initial PIN entry and any error messages related to it.
 *
 * @property errorMessage An optional error message to display if there is an issue with the PIN entry.
 */
data class EnterPin(@StringRes val errorMessage: Int? = null) : ViewAction()
