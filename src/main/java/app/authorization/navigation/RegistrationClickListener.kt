/*
 * Click handler whose behaviour depends on clickAction: 0 moves the method-selector fragment to
 * e-mail registration, and any other value masks or unmasks a password field.
 */
package app.authorization.navigation

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.widget.PasswordFieldView
import hu.jalbenex.core.ui.authorization.registration.Email
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment

/**
 * Action 0 opens e-mail registration; any other action toggles password visibility.
 */
class RegistrationClickListener(private val target: Any,
                                private val clickAction: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            // In this branch the target must be a RegistrationMethodSelectorFragment, or the cast
            // throws ClassCastException.
            0 -> (target as RegistrationMethodSelectorFragment).findNavController().navigateSafe(
                    ActionRegistrationMethodSelectorToRegistration(Email), null)
            else -> (target as PasswordFieldView).textView?.let { textView ->
                val selection = textView.selectionEnd
                // This is true while the mask is applied, and the next line then clears the mask;
                // when no mask is set, it applies one.
                val isShowingPassword =
                        textView.transformationMethod is PasswordTransformationMethod
                textView.transformationMethod = if (isShowingPassword) null else PasswordTransformationMethod.getInstance()
                // The cursor end is saved before the swap and restored after it; selectionEnd is
                // -1 when there is no selection, and then nothing is restored.
                if (selection >= 0) textView.setSelection(selection)
                // This runs after the swap, so the icon reflects the new transformation method.
                target.refreshVisibilityIcon()
            }
        }
    }
}
