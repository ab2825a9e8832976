package inputs

import android.content.Context
import com.google.android.material.textfield.TextInputLayout

// Shows a validation message under a text field.
object InputErrorHelper {
    fun showError(context: Context, messageRes: Int, fallback: String, textInputLayout: TextInputLayout) {
        textInputLayout.error = if (messageRes != 0) context.getString(messageRes) else fallback
    }
}
