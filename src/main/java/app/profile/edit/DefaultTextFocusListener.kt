/*
 * Fills an empty field with the fragment's default text when it gains focus, and clears that text
 * again on blur if the user left it unchanged.
 */
package app.profile.edit

import android.view.View
import android.widget.EditText
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment

class DefaultTextFocusListener(private val editText: EditText, private val fragment: ProfileEditFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(editText) {
            // The check != false also matches a null text, so null counts as empty.
            if (hasFocus && text?.isEmpty() != false) {
                setText(fragment.defaultText.value)
            }
            // Only text exactly equal to the default is cleared; any edit survives losing focus.
            if (!hasFocus && text.toString() == fragment.defaultText.value) {
                setText("")
            }
        }
    }
}
