package app.view

import com.google.android.material.textfield.TextInputLayout

/** Takes the error text off the field. */
fun TextInputLayout.clearError() {
    error = null
}
