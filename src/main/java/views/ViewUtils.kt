package views

import com.google.android.material.textfield.TextInputLayout

object ViewUtils {
    // Removes the validation message under a text field.
    fun clearError(textInputLayout: TextInputLayout) {
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false
    }
}
