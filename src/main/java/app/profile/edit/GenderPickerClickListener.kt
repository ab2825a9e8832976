/*
 * On click, shows a dropdown of every Gender value, passing in the fragment's current gender and
 * the given option strings, with labels built by GenderLabelMapper.
 */
package app.profile.edit

import hu.jalbenex.core.R
import android.view.View
import app.ext.getLocalizedString
import app.ui.callbacks2.DropdownDialog
import hu.jalbenex.core.data.network.model.customer.Gender
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment

class GenderPickerClickListener(private val fragment: ProfileEditFragment, private val genderOptions: Array<String>) : (View) -> Unit {
    override fun invoke(v: View) {
        DropdownDialog(
            fragment.requireContext(),
            Gender.values(),
            fragment.gender, genderOptions
        ).apply {
            // Uses the gender field's hint as the dialog subtitle, so both show the same wording.
            subtitle = with(checkNotNull(fragment.binding) as ProfileEditBinding) {
                genderPicker.hint
            }
            message = fragment.getLocalizedString(R.string.select_your_gender, false)
            itemLabelProvider = GenderLabelMapper(fragment)
            // Kind 0 of ProfileEditActionCallback writes the chosen gender's label into the field
            // and stores the gender on the fragment.
            onItemSelected = ProfileEditActionCallback(fragment, 0)
            show(true)
        }
    }
}
