/*
 * Enables the consents screen's button only while the watched compound button is checked.
 */
package app.profile.edit

import android.widget.CompoundButton
import app.ui.binding.ConsentsBinding
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditConsentsFragment

class ConsentCheckedListener(private val fragment: ProfileEditConsentsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // checkNotNull throws IllegalStateException if the fragment's binding is already null when
        // the toggle fires.
        with (checkNotNull(fragment.binding) as ConsentsBinding) {
            this.button.isEnabled = isChecked
        }
    }
}
